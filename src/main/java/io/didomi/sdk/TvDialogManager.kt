/*
 * Shows the consent notice and the preferences screen on TV by starting dedicated activities, and
 * exposes two state flows, both starting false, for their visibility; each show method launches
 * its activity and then defers to the interface's default implementation.
 */
package io.didomi.sdk

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.notice.ctv.TVNoticeDialogActivity
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import kotlinx.coroutines.flow.MutableStateFlow

internal class TvDialogManager : ConsentNoticeState {
    companion object

    private val noticeVisibleFlow = MutableStateFlow(false)
    private val preferencesVisibleFlow = MutableStateFlow(false)

    /**
     * Returns the mutable flow itself, so callers can both observe and change notice visibility.
     */
    override fun getNoticeVisibilityFlow(): MutableStateFlow<Boolean> {
        return noticeVisibleFlow
    }

    override fun getSubScreenVisibility(): MutableStateFlow<Boolean> {
        return preferencesVisibleFlow
    }

    override fun showNotice(activity: FragmentActivity) {
        val intent = Intent(activity.applicationContext, TVNoticeDialogActivity::class.java)
        intent.addFlags(0)

        activity.startActivity(intent)
        super.showNotice(activity)
    }

    override fun showSubScreen(
        activity: FragmentActivity,
        subScreenType: VendorFilter
    ) {
        val intent = Intent(activity.applicationContext, TVPreferencesDialogActivity::class.java)
        intent.addFlags(0)
        // The requested vendor filter is passed to the preferences activity under the
        // OPEN_SUBSCREEN key.
        intent.putExtra("OPEN_SUBSCREEN", subScreenType)

        activity.startActivity(intent)

        super.showSubScreen(activity, subScreenType)
    }
}
