/*
 * Decides whether the consent notice or a sub-screen may open, and opens it as a
 * WebViewUIFragment. Visibility is read from the NoticeViewModel that setDelegate stores. The
 * notice will not open while isSubScreenShown holds, and a sub-screen will not open while
 * isNoticeShown holds. Both checks read the delegate's noticeVisible and preferencesVisible flags,
 * so with no delegate set neither one blocks. Two private MutableStateFlow fields back the notice
 * and sub-screen visibility flows that the overrides hand out.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ConsentScreenController : ConsentNoticeState {
    private var pendingState: NoticeViewModel? = null
    private val visibleFlow = MutableStateFlow(false)
    private val stateFlow = MutableStateFlow(false)

    fun setDelegate(viewModel: NoticeViewModel?) {
        pendingState = viewModel
    }

    override fun showNotice(activity: FragmentActivity) {
        if (isSubScreenShown()) {
            return
        }
        super.showNotice(activity)
        WebViewUIFragment.show(activity.supportFragmentManager)
    }

    override fun showSubScreen(activity: FragmentActivity, subScreenType: VendorFilter) {
        if (isNoticeShown()) {
            return
        }
        super.showSubScreen(activity, subScreenType)
        // Vendors maps to index 1 and every other filter to 0.
        WebViewUIFragment.show(activity.supportFragmentManager, if (subScreenType == VendorFilter.Vendors) 1 else 0)
    }

    override fun isNoticeShown(): Boolean {
        if (isNoticeEnabled || isShown()) {
            return pendingState?.preferencesVisible == true
        }
        return false
    }

    override fun shouldShowNotice(sharedPreferences: SharedPreferences): Boolean {
        // A missing key reads as false, so the notice is wanted until the cached flag is stored as
        // true.
        return !sharedPreferences.getBoolean("Didomi_WebSdk_Cached", false)
    }

    override fun dismissNotice() {
        super.dismissNotice()
    }

    override fun getNoticeVisibility(): StateFlow<Boolean> {
        return super.getNoticeVisibility()
    }

    override fun getSubScreenVisibility(): MutableStateFlow<Boolean> {
        return stateFlow
    }

    override fun hideNotice() {
        super.hideNotice()
        // Preferences are hidden only when the notice visibility still reads true after the super
        // call and the delegate shows preferences. A null delegate skips this.
        if (getNoticeVisibility().value && pendingState?.preferencesVisible == true) {
            pendingState?.hidePreferences()
        }
    }

    override fun getSubScreenVisibilityFlow(): StateFlow<Boolean> {
        return super.getSubScreenVisibilityFlow()
    }

    override fun isSubScreenShown(): Boolean {
        if (isNoticeEnabled && pendingState?.noticeVisible == true && pendingState?.preferencesVisible != true) {
            return true
        }
        return false
    }

    override fun getNoticeVisibilityFlow(): MutableStateFlow<Boolean> {
        return visibleFlow
    }

    override fun isShown(): Boolean {
        return super.isShown()
    }
}
