/*
 * Holds the app, language and vendor-list configurations for the SDK and fills them on load. The
 * constructor fixes where the app configuration comes from, forcing TV devices onto the remote
 * console source, and builds a cache file name from the init parameters. setConfigurations may
 * inject already parsed objects first. load then resolves the app config, then the language
 * config, then the vendor config, reusing any injected value and otherwise reading a remote file,
 * cache or bundled asset through RemoteFilesHelper. The appConfig, sdkConfig and iabConfig getters
 * throw until one of these has filled them, and the lazy regulation and TCF values read appConfig
 * on first access.
 */
package io.didomi.sdk

import android.content.Context
import com.google.gson.Gson
import io.didomi.sdk.events.ErrorType
import io.didomi.sdk.models.DeviceStorageDisclosures
import io.didomi.sdk.models.InternalVendor

/**
 * A repository to hold the configuration locally and to refresh it from remote
 */
internal class ConfigRepository constructor(
    private val remoteFilesHelper: RemoteFilesHelper,
    private val contextHelper: SdkEnvironment,
    localPropertiesRepository: ConfigParams,
    parameters: DidomiInitializeParameters
) {
    /**
     * Parsed configurations stay null until setConfigurations injects them or load fills them, and
     * the public getters below throw DidomiError while they are null.
     */
    private var loadedAppConfig: AppConfiguration? = null
    private var loadedSdkConfig: LanguageConfiguration? = null
    private var loadedIabConfig: VendorConfiguration? = null

    /**
     * Raw JSON kept next to the parsed objects; reading either before it is assigned throws
     * UninitializedPropertyAccessException, which happens when a parsed config was injected
     * without its JSON.
     */
    lateinit var rawAppConfig: String
    lateinit var rawIabConfig: String

    private val gson = Gson()
    private var localConfigPath: String?
    private var remoteConfigUrl: String?
    private var disableRemoteConfig: Boolean?
    val apiKey: String
    private val providerId: String?
    private val noticeId: String?
    private val countryCode: String?
    private val regionCode: String?
    private val cacheFileName: String

    /**
     * Set only when the app config is requested from the console URL (second branch of
     * loadAppConfig), then copied into cmpIdResolved of every app config that loadAppConfig
     * returns.
     */
    private var remoteFallbackUsed = false

    /**
     * Evaluated on first read and cached afterwards, so a later setConfigurations does not change
     * it; if appConfig is not loaded yet the read throws and is retried on the next access.
     */
    private val regulationLazy = lazy { appConfig.currentRegulation }
    /**
     * True only when the notice enables the web view and the environment reports web view support;
     * like regulation, it is fixed at its first successful read.
     */
    private val tcfEnabledLazy = lazy { appConfig.notice.enableWebView && contextHelper.isWebViewSupported() }

    val appId: String
        get() = apiKey

    val appConfig: AppConfiguration
        get() = loadedAppConfig ?: throw DidomiError(
            "Configuration was not loaded",
            ErrorType.NULL_PROPERTY
        )

    val iabConfig: VendorConfiguration
        get() = loadedIabConfig ?: throw DidomiError(
            "Configuration was not loaded",
            ErrorType.NULL_PROPERTY
        )

    val sdkConfig: LanguageConfiguration
        get() = loadedSdkConfig ?: throw DidomiError(
            "Configuration was not loaded",
            ErrorType.NULL_PROPERTY
        )

    val regulation: Regulation
        get() = regulationLazy.value

    val isTcfEnabled: Boolean
        get() = tcfEnabledLazy.value

    val tcfSettings: IntegrationsConfiguration.Gpp?
        get() = appConfig.integrations.gpp

    /**
     * On TV the local path and custom URL are cleared and remote config is forced on, so
     * loadAppConfig always takes its console-URL branch there.
     */
    init {
        if (contextHelper.isTv()) {
            if (parameters.localConfigurationPath != null ||
                parameters.remoteConfigurationUrl != null ||
                parameters.disableDidomiRemoteConfig) {
                Log.w("TV device detected: Only remote console configuration is allowed")
            }
            // Local and custom remote configurations are ignored on TV
            localConfigPath = null
            remoteConfigUrl = null
            disableRemoteConfig = false
        } else {
            localConfigPath = parameters.localConfigurationPath ?: DEFAULT_LOCAL_CONFIG_FILE_PATH
            remoteConfigUrl = parameters.remoteConfigurationUrl
            disableRemoteConfig = parameters.disableDidomiRemoteConfig
        }

        apiKey = parameters.apiKey
        providerId = parameters.providerId
        // TV builds use the separate TV notice id.
        noticeId = if (contextHelper.isTv()) {
            parameters.tvNoticeId
        } else {
            parameters.noticeId
        }

        countryCode = parameters.countryCode
        // A region without a country is dropped, so it never reaches the cache name or the console
        // URL.
        regionCode = if (countryCode != null) {
            parameters.regionCode
        } else {
            null // regionCode is only used along with countryCode
        }

        // The version defaults to 1.0.0 when the local properties have none.
        val version = localPropertiesRepository.version ?: "1.0.0"
        val components = listOf(
            apiKey,
            noticeId,
            version,
            countryCode,
            regionCode,
            localPropertiesRepository.regulation
        ).joinToString(FILENAME_SEPARATOR)
        // Null components become the text null, so apiKey abc with no notice, country, region or
        // regulation gives didomi_config_cache_abc_null_1.0.0_null_null_null.json; changing any of
        // these parameters selects a different cache file.
        cacheFileName = String.format(FILENAME_CACHED_CONFIG, components)
    }

    /**
     * Update the different configurations
     */
    fun setConfigurations(
        appConfig: AppConfiguration?,
        sdkConfig: LanguageConfiguration?,
        iabConfig: VendorConfiguration?,
        appConfigJson: String?,
        iabConfigJson: String?
    ) {
        // Each null argument leaves the current value in place, so one config can be updated
        // without clearing the others; values set here before load are reused by load instead of
        // being fetched.
        if (sdkConfig != null) {
            this.loadedSdkConfig = sdkConfig
        }
        if (appConfig != null) {
            this.loadedAppConfig = appConfig
        }
        if (appConfigJson != null) {
            this.rawAppConfig = appConfigJson
        }
        if (iabConfig != null) {
            this.loadedIabConfig = iabConfig
        }
        if (iabConfigJson != null) {
            this.rawIabConfig = iabConfigJson
        }
    }

    private fun readMasterConfig(context: Context): SDKConfigurationTCFV2 {
        val json = context.readAssetText(DIDOMI_MASTER_CONFIG_NAME)
        return gson.fromJson(json, SDKConfigurationTCFV2::class.java)
    }

    private fun loadSdkConfig(context: Context): LanguageConfiguration {
        // An injected language configuration wins; otherwise the bundled master config asset is
        // read and parsed with Gson.
        return loadedSdkConfig ?: readMasterConfig(context)
    }

    /**
     * Load the sdk configuration
     */
    fun load(context: Context) {
        // Order matters: loadIabConfig reads sdkConfig for the merge and appConfig for its
        // download settings, so both must be set first. Any failure is logged and rethrown as a
        // CONFIG_FILE_ERROR DidomiError with the cause attached.
        try {
            loadedAppConfig = loadAppConfig()
            loadedSdkConfig = loadSdkConfig(context)
            loadedIabConfig = loadIabConfig()
        } catch (ex: Exception) {
            Log.e("Unable to load the configuration for the Didomi SDK", ex)
            throw DidomiError(
                "Unable to load the configuration for the Didomi SDK",
                ErrorType.CONFIG_FILE_ERROR,
                ex
            )
        }
    }

    private fun parseIabConfig(iabConfigurationJson: String): VendorConfiguration {
        // Gson builds the concrete IABConfigurationTCFV2 type, which is then returned as
        // VendorConfiguration.
        return gson.fromJson(iabConfigurationJson, IABConfigurationTCFV2::class.java) as VendorConfiguration
    }

    private fun applyRemoteFallbackSettings(appConfiguration: AppConfiguration) {
        with(appConfiguration.app.vendors.iab) {
            this.cmpIdResolved = remoteFallbackUsed
        }
    }

    /**
     * Does nothing when the vendor has no disclosure URL. The file is fetched as mandatory, with
     * no cache id and zero cache duration. An unparsable or invalid result is applied as null, so
     * the vendor receives either valid disclosures or null.
     */
    fun loadDeviceStorageDisclosures(vendor: InternalVendor) {
        vendor.deviceStorageDisclosureUrl?.let { url ->
            val file = RemoteFile(
                url = url,
                isMandatory = true,
                cacheId = null,
                cacheDuration = 0,
                fallbackFileUrl = null
            )
            val json = remoteFilesHelper.loadRemoteContent(
                file
            )
            var disclosures: DeviceStorageDisclosures? = null
            try {
                disclosures = gson.fromJson(
                    json,
                    DeviceStorageDisclosures::class.java
                )
            } catch (e: Exception) {
                Log.e("Error while loading vendor device storage disclosures : $e")
            }
            vendor.applyDeviceStorageDisclosures(
                if (disclosures != null && disclosures.isValid()) disclosures else null
            )
        }
    }

    private fun loadAppConfig(): AppConfiguration {
        // An injected config is returned as is, only stamped with the current remoteFallbackUsed,
        // which stays false unless an earlier load took the console branch.
        loadedAppConfig?.let { preloadedAppConfig ->
            applyRemoteFallbackSettings(preloadedAppConfig)
            return preloadedAppConfig
        }

        remoteFallbackUsed = false
        // A custom URL wins; otherwise the console URL is used unless remote config is disabled;
        // otherwise there is no URL, and only the cache or the local file can supply data. Every
        // branch uses cacheFileName with a 3600 s cache and falls back to localConfigPath.
        val config = when {
            remoteConfigUrl != null -> {
                RemoteFile(
                    url = remoteConfigUrl,
                    isMandatory = true,
                    cacheId = cacheFileName,
                    cacheDuration = 3600,
                    fallbackFileUrl = localConfigPath
                )
            }
            disableRemoteConfig == false -> {
                remoteFallbackUsed = true
                RemoteFile(
                    url = contextHelper.getConfigUrl(
                        apiKey,
                        noticeId,
                        countryCode,
                        regionCode
                    ),
                    isMandatory = true,
                    cacheId = cacheFileName,
                    cacheDuration = 3600,
                    fallbackFileUrl = localConfigPath,
                    // Without an asset to fall back on (TV), a missing cache is downloaded now
                    isCancellable = localConfigPath == null
                )
            }
            else -> {
                Log.e("The parameter `disableDidomiRemoteConfig` is deprecated, in the future it will be mandatory to create your notice from the console (see https://developers.example/cmp/mobile-sdk/android/setup#from-the-console-recommended for more information).")
                RemoteFile(
                    url = null,
                    isMandatory = false,
                    cacheId = cacheFileName,
                    cacheDuration = 3600,
                    fallbackFileUrl = localConfigPath
                )
            }
        }

        // A null result becomes an empty string before parsing, so rawAppConfig is always assigned
        // on this path.
        val jsonConfig = remoteFilesHelper.loadRemoteContent(config)
        rawAppConfig = jsonConfig ?: ""

        val loadedConfig = gson.fromJson(
            rawAppConfig,
            AppConfiguration::class.java
        )
        applyRemoteFallbackSettings(loadedConfig)
        return loadedConfig
    }

    private fun loadIabConfig(): VendorConfiguration {
        // An injected vendor config skips the download and leaves rawIabConfig untouched, while a
        // downloaded one stores its JSON first; either way it is merged with the language
        // configuration through IabConfigMerger.
        val iabConfig =
            loadedIabConfig ?: parseIabConfig(downloadIabVendors().also { rawIabConfig = it })
        IabConfigMerger.merge(iabConfig, sdkConfig)
        return iabConfig
    }

    private fun downloadIabVendors(): String {
        // requireUpdatedGVL removes the bundled asset fallback. updateGVLTimeout is in seconds, so
        // 2 becomes 2000 ms passed as titleDownloadGraceTimeInMs. The list is cached for 604800 s
        // (3600 * 24 * 7), and isCancellable is true only with a zero timeout and a required
        // remote source.
        val remoteSource = appConfig.app.vendors.iab.requireUpdatedGVL
        val downloadTimeoutMs = appConfig.app.vendors.iab.updateGVLTimeout * 1000
        val json = remoteFilesHelper
            .loadRemoteContent(
                remoteFile = RemoteFile(
                    url = contextHelper.getVendorListUrl(GLOBAL_VENDOR_LIST_VERSION),
                    isMandatory = true,
                    cacheId = DIDOMI_IAB_CONFIG_FILE_NAME,
                    cacheDuration = 3600 * 24 * 7,
                    fallbackFileUrl = if (remoteSource) null
                    else DIDOMI_IAB_CONFIG_ASSET_NAME,
                    cacheKillSwitch = false,
                    titleDownloadGraceTimeInMs = downloadTimeoutMs.toLong(),
                    isCancellable = downloadTimeoutMs == 0 && remoteSource
                )
            )
        // When no content comes back, load is aborted with a CONFIG_FILE_ERROR.
        if (json == null) {
            val message = "Unable to download the IAB vendors list"
            Log.e(message)
            throw DidomiError(message, ErrorType.CONFIG_FILE_ERROR)
        }
        return json
    }

    companion object {
        /**
         * Version passed to getVendorListUrl.
         */
        private const val GLOBAL_VENDOR_LIST_VERSION = 3

        /**
         * The %s is filled with the joined init components in the constructor.
         */
        private const val FILENAME_CACHED_CONFIG = "didomi_config_cache_%s.json"
        private const val FILENAME_SEPARATOR = "_"
        private const val DEFAULT_LOCAL_CONFIG_FILE_PATH = "didomi_config.json"
        private const val DIDOMI_IAB_CONFIG_FILE_NAME = "didomi_iab_config_v3"
        private const val DIDOMI_IAB_CONFIG_ASSET_NAME = "didomi_iab_config_v3.json"
        private const val DIDOMI_MASTER_CONFIG_NAME = "didomi_master_config.json"
    }
}
