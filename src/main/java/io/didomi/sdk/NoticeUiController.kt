/*
 * Opens the consent notice or the preferences screen as fragments on a given activity, skipping
 * either while a preferences screen is already shown. It exposes notice and preferences visibility
 * as two state flows, both starting false.
 */
package io.didomi.sdk

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow

internal class NoticeUiController(private val configurationRepository: ConfigRepository): ConsentNoticeState {

    private val noticeVisibleFlow = MutableStateFlow(false)
    private val preferencesVisibleFlow = MutableStateFlow(false)

    override fun showNotice(activity: FragmentActivity) {
        if (isSubScreenShown()) {
            return
        }

        if (configurationRepository.shouldDisplayNotice()) {
            ConsentNoticeBottomFragment.show(activity.supportFragmentManager)
        } else {
            ConsentNoticeDialogFragment.show(activity.supportFragmentManager)
        }
        // Runs only after the fragment has been shown, continuing with the ConsentNoticeState
        // default behavior.
        super.showNotice(activity)
    }

    override fun showSubScreen(activity: FragmentActivity, subScreenType: VendorFilter) {
        // The preferences open over the notice (the notice's own "learn more" opens them); only a
        // second preferences screen is skipped.
        if (isSubScreenShown()) {
            return
        }

        PurposeListFragment.show(activity.supportFragmentManager, subScreenType)
        super.showSubScreen(activity, subScreenType)
    }

    /**
     * The mutable flow itself is returned, so holders can set preferences visibility as well as
     * observe it.
     */
    override fun getSubScreenVisibilityFlow(): MutableStateFlow<Boolean> {
        return preferencesVisibleFlow
    }

    override fun getNoticeVisibilityFlow(): MutableStateFlow<Boolean> {
        return noticeVisibleFlow
    }
}
