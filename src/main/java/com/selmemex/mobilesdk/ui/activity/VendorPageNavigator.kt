package com.selmemex.mobilesdk.ui.activity

import androidx.viewpager.widget.ViewPager
import com.selmemex.mobilesdk.R
import com.selmemex.mobilesdk.view.fragment.ManagePreferencesFragment
import kotlinx.coroutines.delay

/**
 * Navigates to the Vendor tab within the app's tabbed management layout.
 *
 * Responsibilities:
 * - Waits 10 ms before looking up the current fragment
 * - Finds the manage preferences [ViewPager]
 * - Switches to the vendor tab (index 1)
 */
internal class VendorPageNavigator(
    private val parentScreen: ParentHomeScreen
) {

    suspend fun run() {
        // The current fragment is read only after this 10 ms pause.
        delay(10)

        // If the current fragment is not a ManagePreferencesFragment, or the pager is not found,
        // nothing happens.
        val tabView = (parentScreen.pagerAdapter
            ?.currentFragment() as? ManagePreferencesFragment)
            ?.findCachedViewById(R.id.vpManagePreferences) as ViewPager?

        tabView?.setCurrentItem(1, true)
    }
}
