/*
 * Decides when the consent notice and preference screens are shown or hidden, hands the actual UI
 * work to the ConsentNoticeState, and records events along the way. Show events fire only when TCF
 * is disabled, and forceShowNotice also reports to the API events repository that consent was
 * asked. showNotice forces the notice only when the consent repository says it is needed, then may
 * pre-create a WebView on the main thread. Both paths of hidePreferences reset the
 * ConsentStateManager.
 */
package io.didomi.sdk

import android.app.Activity
import android.content.SharedPreferences
import android.os.Handler
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent

/**
 * A [NoticeDisplayController] instance will handle showing the notice
 */
internal class NoticeDisplayController(
    private val configurationRepository: ConfigRepository,
    private val eventsRepository: EventsRepository,
    private val apiEventsRepository: ApiEventsRepository,
    private val consentRepository: ConsentRepository,
    private val uiProvider: ConsentNoticeState,
    private val userChoicesInfoProvider: ConsentStateManager,
    private val sharedPreferences: SharedPreferences
) {

    fun showPreferences(activity: FragmentActivity?, subScreenType: VendorFilter = VendorFilter.None) {
        if (activity == null) {
            Log.w("Activity passed to showPreferences is null")
            return
        }

        // Outside TCF the show-preferences event fires; the sub-screen is shown either way.
        if (!configurationRepository.isTcfEnabled) {
            eventsRepository.triggerEvent(ShowPreferencesEvent())
        }

        uiProvider.showSubScreen(activity, subScreenType)
    }

    fun showVendorsDialog(parentFragmentManager: FragmentManager) {
        DataProcessingDialogs.vendorsDialog.show(parentFragmentManager)
    }

    private fun warmUpWebView(activity: Activity) {
        val webView = JsWebView(WebView(activity))
        webView.attachNoticeInterface()
    }

    fun hideNotice() {
        eventsRepository.triggerEvent(HideNoticeEvent())

        uiProvider.dismissNotice()
    }

    fun showNotice(activity: FragmentActivity?) {
        if (activity == null) {
            Log.w("Activity passed to showNotice is null")
            return
        }

        if (consentRepository.shouldShowConsentNotice()) {
            forceShowNotice(activity)
        }

        // This runs whether or not the notice was forced above.
        warmUpWebViewIfNeeded(activity)
    }

    /**
     * A WebView is pre-created only when the stored preferences say the notice should show but
     * neither the notice nor a sub-screen is visible yet.
     */
    private fun warmUpWebViewIfNeeded(activity: Activity) {
        if (uiProvider.shouldShowNotice(sharedPreferences) &&
            !uiProvider.noticeVisibilityFlow.value && !uiProvider.subScreenVisibility.value
        ) {
            val mainHandler = Handler(activity.mainLooper)

            val myRunnable = Runnable {
                warmUpWebView(activity)
            }

            // Posting to the activity's main looper queues WebView creation on the main thread, so
            // it runs after the current call returns.
            mainHandler.post(myRunnable)
        }
    }

    fun showDataProcessingDialog(parentFragmentManager: FragmentManager) {
        SdkStorageDisclosureFragment.Factory.show(parentFragmentManager)
    }

    fun forceShowNotice(activity: FragmentActivity?) {
        // The consent token is ensured before any check, so this happens even when the activity is
        // null or the regulation is NONE.
        consentRepository.ensureConsentToken()

        if (activity == null) {
            Log.w("Activity passed to forceShowNotice is null")
            return
        }

        if (configurationRepository.regulation == Regulation.NONE) {
            Log.w("Cannot show notice when regulation is NONE")
            return
        }

        if (!configurationRepository.isTcfEnabled) {
            eventsRepository.triggerEvent(ShowNoticeEvent())
        }

        // The notice and the fallback preferences screen are separate config flags, so both may
        // open; showPreferences fires its own event.
        if (configurationRepository.appConfig.notice.enabled) {
            uiProvider.showNotice(activity)
        }

        if (configurationRepository.appConfig.preferences.showWhenConsentIsMissing) {
            showPreferences(activity)
        }

        // Consent-asked is tracked even when the notice is disabled in the app config.
        apiEventsRepository.trackConsentAsked()
    }

    fun hidePreferences() {
        // Under TCF, when uiProvider is not a ConsentScreenController or reports it is not shown,
        // the notice is hidden instead and no HidePreferencesEvent fires.
        if (configurationRepository.isTcfEnabled && (uiProvider as? ConsentScreenController)?.isShown() != true) {
            uiProvider.hideNotice()
            userChoicesInfoProvider.reset()
            return
        }
        eventsRepository.triggerEvent(HidePreferencesEvent())

        uiProvider.hideSubScreen()
        userChoicesInfoProvider.reset()
    }

}
