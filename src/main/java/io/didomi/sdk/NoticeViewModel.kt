package io.didomi.sdk

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.ErrorType
import io.didomi.sdk.events.Event
import io.didomi.sdk.models.UserStatus

/**
 * A base view model for notice content.
 *
 * @param configurationRepository The configuration repository
 * @param contextHelper An instance of [SdkEnvironment]
 * @param userRepository The repository for the user
 * @param consentRepository The repository for consent
 * @param eventsRepository A repository of generic Didomi events
 * @param languagesHelper The languages helper
 * @param logoProvider The logo provider
 * @param navigationManager The navigation manager
 * @param uiProvider The UI provider
 * @param sharedPreferences The [SharedPreferences] for internal usage
 * @param organizationUserRepository The repository for user stored information
 */
internal open class NoticeViewModel(
    private val configurationRepository: ConfigRepository,
    private val contextHelper: SdkEnvironment,
    private val userRepository: UserIdStore,
    private val consentRepository: ConsentRepository,
    private val eventsRepository: EventsRepository,
    private val languagesHelper: TranslationManager,
    private val logoProvider: LogoProvider,
    private val navigationManager: NoticeDisplayController,
    private val uiProvider: ConsentNoticeState,
    private val sharedPreferences: SharedPreferences,
    private val organizationUserRepository: CurrentUserState
) : ViewModel() {
    /**
     * These flags feed hasVisibleUi and decide what a back press closes.
     */
    var noticeVisible = false

    var preferencesVisible = false

    var vendorsVisible = false

    var webView: JsCallback? = null

    /**
     * Limits ERROR_LOADING_UI_RESOURCE to one event per view model; later failures are only
     * logged.
     */
    private var errorEventTriggered = false

    private val gson = Gson()

    /**
     * Lazy, so the CDN base URL is read once, on first use.
     */
    private val sdkUrl by lazy {
        "${contextHelper.cdnBaseUrl}sdk/97bcaad51b97301d5cdc2dfbb97c09375ccc9705/modern/sdk.97bcaad51b97301d5cdc2dfbb97c09375ccc9705.js"
    }

    fun onUserStatusChanged(statusStr: String) {
        // Every status coming from the web UI is recorded as explicit, with source "click".
        gson.fromJson(statusStr, UserStatus::class.java).run {
            consentRepository.setConsentStatusFromParameters(
                UserStatusParameters(
                    enabledConsentPurposeIds = purposes.consent.enabled,
                    disabledConsentPurposeIds = purposes.consent.disabled,
                    enabledLIPurposeIds = purposes.legitimateInterest.enabled,
                    disabledLIPurposeIds = purposes.legitimateInterest.disabled,
                    enabledConsentVendorIds = vendors.consent.enabled,
                    disabledConsentVendorIds = vendors.consent.disabled,
                    enabledLIVendorIds = vendors.legitimateInterest.enabled,
                    disabledLIVendorIds = vendors.legitimateInterest.disabled,
                    sendAPIEvent = true,
                    eventAction = "click"
                )
            )
        }
    }

    fun onResourceError(errorJson: String) {
        gson.fromJson(errorJson, ResourceErrorInfo::class.java).run {
            // Only this exact message is handled; other resource errors are ignored.
            if (errorMessage == "Resource failed to load") {
                var message = "There was an error while loading a resource: $url. This could be due to a " +
                    "connection issue or cached files no longer available."

                // Dismiss the UI when none of its parts is visible
                if (!hasVisibleUi()) {
                    dismissUi()
                    message += " The UI will be dismissed."
                }

                if (errorEventTriggered) {
                    Log.e("Error not triggered as an error event was already triggered. $message")
                } else {
                    errorEventTriggered = true

                    // In case there's an error, notify it to the publisher
                    sendEvent(
                        ErrorEvent(
                            message,
                            ErrorType.ERROR_LOADING_UI_RESOURCE
                        )
                    )
                }
            }
        }
    }

    fun buildInitScript(deepLinkView: Int?): String {
        // The raw app and IAB configs are inlined as JSON, the SDK URL and locale are quoted, and
        // the underage flag comes last: initSdk({..},{..},"url","locale",false);
        val initScript = StringBuilder("initSdk(").let {
            it.append("${configurationRepository.rawAppConfig},")
            it.append("${configurationRepository.rawIabConfig},")
            it.append("\"$sdkUrl\",")
            it.append("\"${languagesHelper.getLocaleCode()}\",")
            it.append("${organizationUserRepository.isUnderage}")
            it.append(");")
        }.toString()

        val consentInitScript = ExternalConsentScripts.buildConsentJson(
            consentRepository.getConsentToken(),
            contextHelper.packageName,
            userRepository.userId
        )

        // With deepLinkView 2 this gives openNotice(consent, { deepLinkView: 2 }); with null no
        // options object is passed. The init script always runs first.
        val openScript = deepLinkView?.let { view ->
            "openNotice($consentInitScript, { deepLinkView: $view });"
        } ?: "openNotice($consentInitScript);"
        return initScript + openScript
    }

    fun sendEvent(event: Event) {
        eventsRepository.triggerEvent(event)
    }

    fun isSdkUrl(url: String): Boolean {
        // Prefix match against the CDN base URL.
        return url.startsWith(contextHelper.cdnBaseUrl)
    }

    /**
     * Dropping the web view makes later hidePreferences and hideVendors calls skip their script
     * and only reset the flag.
     */
    fun dismissUi() {
        navigationManager.hidePreferences()
        navigationManager.hideNotice()
        webView = null
    }

    fun hidePreferences() {
        webView?.onScriptResult("hidePreferences();")
        preferencesVisible = false
    }

    private fun hideVendors() {
        webView?.onScriptResult("hideVendors();")
        vendorsVisible = false
    }

    private fun hasVisibleUi() = noticeVisible || preferencesVisible || vendorsVisible

    /**
     * Executes the back navigation when the back button is pressed.
     */
    fun onBackPressed() {
        // One branch per press, in order: vendors first, then the native preferences screen, then
        // the web preferences.
        when {
            vendorsVisible -> hideVendors()
            uiProvider is ConsentScreenController && uiProvider.isShown() -> {
                // Preferences are only closed if the configuration allows it or if no consent update is needed
                if (!shouldSkipBackNavigation()) return
                navigationManager.hidePreferences()
            }
            preferencesVisible -> hidePreferences()
        }
    }

    private fun shouldSkipBackNavigation(): Boolean {
        val preferences = configurationRepository.appConfig.preferences
        // True when closing without consent is allowed or no consent update is pending.
        return preferences.canCloseWhenConsentIsMissing || !consentRepository.needsConsentUpdate()
    }

    /**
     * @return true if the Web SDK has already been set in cache
     */
    fun isWebSdkCached(): Boolean {
        // False when the flag was never written.
        return sharedPreferences.getBoolean(WEB_SDK_CACHED_PREF_KEY, false)
    }

    /**
     * Marks the Web SDK has set in cache, in local storage
     */
    fun markWebSdkCached() {
        // Once set, the flag is neither rewritten nor logged again; nothing here clears it.
        if (isWebSdkCached()) {
            return
        }

        Log.d("Didomi Web SDK was successfully set in WebView cache")
        sharedPreferences.edit().also {
            it.putBoolean(WEB_SDK_CACHED_PREF_KEY, true)
        }.apply()
    }

    companion object {
        private const val WEB_SDK_CACHED_PREF_KEY = "Didomi_WebSdk_Cached"
    }
}
