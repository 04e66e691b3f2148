/*
 * Holds whether the consent notice and its sub-screen are visible, each as a Boolean state flow
 * that views can collect or read once. The show, hide and dismiss methods only write true or false
 * into those flows, and isShown is true while either one is visible. Implementations supply the
 * backing mutable flows, and every other member here is derived from them.
 */
package io.didomi.sdk

import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal interface ConsentNoticeState {
    // Implementations override one of each pair of visibility getters; the other one reads it.
    fun getNoticeVisibilityFlow(): MutableStateFlow<Boolean>
    fun getNoticeVisibility(): StateFlow<Boolean> = getNoticeVisibilityFlow()
    /**
     * Writes go through this cast. An implementation that overrides only
     * getSubScreenVisibilityFlow must therefore return a MutableStateFlow there, or showSubScreen
     * and hideSubScreen throw ClassCastException.
     */
    fun getSubScreenVisibility(): MutableStateFlow<Boolean> = getSubScreenVisibilityFlow() as MutableStateFlow<Boolean>
    fun getSubScreenVisibilityFlow(): StateFlow<Boolean> = getSubScreenVisibility()
    val noticeVisibilityFlow: StateFlow<Boolean>
        get() = getNoticeVisibility()
    val subScreenVisibility: StateFlow<Boolean>
        get() = getSubScreenVisibilityFlow()
    val isNoticeEnabled: Boolean
        get() = getNoticeVisibility().value
    fun showNotice(activity: FragmentActivity) = run { this.getNoticeVisibilityFlow().value = true }
    fun showSubScreen(activity: FragmentActivity, subScreenType: VendorFilter) =
        run { this@ConsentNoticeState.getSubScreenVisibility().value = true }
    fun hideNotice() = run { this.getNoticeVisibilityFlow().value = false }
    fun dismissNotice() = hideNotice()
    fun isNoticeShown(): Boolean = getNoticeVisibility().value
    fun isSubScreenShown(): Boolean = getSubScreenVisibilityFlow().value
    fun isShown(): Boolean = isNoticeShown() || isSubScreenShown()
    fun hideSubScreen() = run { this.getSubScreenVisibility().value = false }
    fun shouldShowNotice(sharedPreferences: SharedPreferences): Boolean = false
}
