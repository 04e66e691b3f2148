package io.didomi.sdk

import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * These defaults only flip the two flags. The activity and subScreenType arguments are ignored,
 * and shouldShowNotice is false unless overridden.
 */
internal interface ConsentNoticeState {
    fun getNoticeVisibility(): MutableStateFlow<Boolean>
    fun getSubScreenVisibility(): MutableStateFlow<Boolean>
    /**
     * Read-only view of the same flow that the show and hide methods write to.
     */
    fun getSubScreenVisibilityFlow(): StateFlow<Boolean> = getSubScreenVisibility()
    fun getNoticeVisibilityFlow(): StateFlow<Boolean> = getNoticeVisibility()
    fun showNotice(activity: FragmentActivity) = run { this.getNoticeVisibility().value = true }
    fun showSubScreen(activity: FragmentActivity, subScreenType: VendorFilter) =
        run { this@ConsentNoticeState.getSubScreenVisibility().value = true }
    fun hideNotice() = run { this.getNoticeVisibility().value = false }
    fun isNoticeShown(): Boolean = getNoticeVisibility().value
    fun isSubScreenShown(): Boolean = getSubScreenVisibility().value
    fun hideSubScreen() = run { this.getSubScreenVisibility().value = false }
    fun shouldShowNotice(sharedPreferences: SharedPreferences): Boolean = false
}
