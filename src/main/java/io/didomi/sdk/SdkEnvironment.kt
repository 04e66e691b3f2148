package io.didomi.sdk

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView

open class SdkEnvironment(
    private val context: Context,
    parameters: DidomiInitializeParameters,
    private val localPropertiesRepository: ConfigParams
) {
    /**
     * Lazy, so the UI mode lookup runs once; the TV check in init triggers it during construction.
     */
    private val deviceInfo : Lazy<NamedItem> = lazy {
        // A null service gives a null mode type, which counts as not a TV.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        val isTvPlatform = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        DeviceItemFactory(isTvPlatform).createDeviceItem()
    }

    open val apiBaseUrl = "https://mobile-2270.api.consent-service.example/"
    open val packageName: String = context.packageName
    open val cdnBaseUrl = "https://sdk.consent-service.example/"
    open val sdkVersion: String = "2.27.0"

    /**
     * Construction fails on a TV unless androidTvEnabled is set.
     */
    init {
        // Make sure that the Android TV-specific flag is correct
        if (isTv() && !parameters.androidTvEnabled) {
            throw Exception("TV device detected, but androidTvEnabled parameter is false")
        }
    }

    /**
     * A null name is looked up as an empty string; getIdentifier returns 0 when no drawable
     * matches.
     */
    open fun getDrawableResourceId(name: String?): Int {
        return context.resources.getIdentifier(name ?: "", "drawable", context.packageName)
    }

    /**
     * Return the config URL for a given API key.
     */
    open fun getConfigUrl(apiKey: String, noticeId: String?, country: String?, region: String?): String {
        // Compute URL
        val configUrl = StringBuilder(
            "$cdnBaseUrl${apiKey}/sdk_config.json?platform=${getDeviceInfo().name}&os=android&version=2.27.0&"
        ).apply {
            // If a notice ID parameter is provided use it in the request, otherwise use the package name
            append(
                if (!noticeId.isNullOrBlank()) {
                    "target_type=notice&target=$noticeId"
                } else {
                    "target=$packageName"
                }
            )

            // Version
            val configVersion = localPropertiesRepository.version ?: "1.0.0"
            // config_version is always sent, as "1.0.0" when none is configured.
            append("&config_version=$configVersion")

            // If a country code is provided, add it to the request.
            country?.let {
                Log.i("Forcing user country code: $it")
                append("&country=$country")
            }

            // If a region code is provided, add it to the request.
            region?.let {
                Log.i("Forcing user region code: $it")
                append("&region=$region")
            }

            // If a regulation is explicitly provided, add it to the request.
            localPropertiesRepository.regulation?.let {
                append("&regulation=$it")
            }
        }

        // Example: key "k", no notice, package "com.app", no country, region or regulation gives
        // "<cdnBaseUrl>k/sdk_config.json?platform=<device
        // name>&os=android&version=2.27.0&target=com.app&config_version=1.0.0".
        return configUrl.toString()
    }

    /**
     * Return the URL of the given GVL version.
     */
    open fun getVendorListUrl(gvlVersion: Int): String {
        // Example: version 2 gives "tcf/v2/vendor-list.json" under cdnBaseUrl.
        return "${cdnBaseUrl}tcf/v${gvlVersion}/vendor-list.json"
    }

    /**
     * Return the purposes URL of the given GVL version and language.
     */
    open fun getPurposesUrl(gvlVersion: Int, languageCode: String): String {
        // Example: version 2 and "fr" give "tcf/v2/purposes-fr.json".
        return "${cdnBaseUrl}tcf/v${gvlVersion}/purposes-$languageCode.json"
    }

    /**
     * Return the current device
     */
    open fun getDeviceInfo(): NamedItem {
        return deviceInfo.value
    }

    /**
     * Return the current platform
     */
    open fun getPlatform(): String {
        return getDeviceInfo().key
    }

    /**
     * Return whether the current device is a TV or not
     */
    fun isTv(): Boolean {
        // Depends on DeviceItemFactory giving the key "sdk-ctv" for TV mode.
        return getDeviceInfo().key == "sdk-ctv"
    }

    /**
     * Return whether the installed WebView is supported or not.
     */
    @SuppressLint("NewApi")
    open fun isWebViewSupported(): Boolean {
        // Find version name
        val webViewVersionName = WebView.getCurrentWebViewPackage()?.versionName

        // Convert into integer
        var webViewMajorVersion = -1

        // A null, blank or unparsable name leaves -1, which counts as unsupported.
        if (webViewVersionName != null && webViewVersionName.isNotBlank()) {
            try {
                // Only the part before the first dot is parsed: "119.0.6045.163" gives 119.
                webViewMajorVersion = webViewVersionName.split(".")[0].toInt()
            } catch (exception: NumberFormatException) {
                // Can't parse version or don't support used version
            }
        }

        // Major version 61 or newer is required.
        val webViewSupported = webViewMajorVersion >= 61
        if (!webViewSupported) {
            Log.w("Web SDK is not supported by the WebView on this device (version $webViewMajorVersion)")
        }

        return webViewSupported
    }
}
