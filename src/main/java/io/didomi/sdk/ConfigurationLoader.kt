/*
 * Gets a configuration repository and loads it, first pushing in any configurations given to the
 * constructor. load uses the injected repository, or builds one from the helpers it receives. The
 * stored configurations are applied only when SdkState reports the SDK as initialized and at least
 * one of the app, language or vendor configurations is non-null. The repository's own
 * load(context) then runs in every case.
 */
package io.didomi.sdk

import android.content.Context

internal open class ConfigurationLoader(
    private val configurationRepository: ConfigRepository? = null,
    private val appConfig: AppConfiguration? = null,
    private val appConfigJson: String? = null,
    private val iabConfig: VendorConfiguration? = null,
    private val iabConfigJson: String? = null,
    private val sdkConfig: LanguageConfiguration? = null
) {
    open fun load(
        context: Context,
        contextHelper: SdkEnvironment,
        localPropertiesRepository: ConfigParams,
        parameters: DidomiInitializeParameters,
        remoteFilesHelper: RemoteFilesHelper
    ): ConfigRepository =
        (configurationRepository ?: ConfigRepository(
            remoteFilesHelper,
            contextHelper,
            localPropertiesRepository,
            parameters
        )).apply {
            // Once the SDK is initialized, the provided configurations are applied before loading
            if (SdkState.initialized.get() && (this@ConfigurationLoader.appConfig != null || this@ConfigurationLoader.sdkConfig != null || this@ConfigurationLoader.iabConfig != null)) {
                // getIabConfigCopy yields null unless iabConfig is an IABConfigurationTCFV2, so a
                // vendor configuration of another type passes the null check above but reaches
                // setConfigurations as null. The JSON strings are passed as stored, whether or not
                // their objects are set.
                setConfigurations(this@ConfigurationLoader.appConfig, this@ConfigurationLoader.sdkConfig, getIabConfigCopy(), appConfigJson, iabConfigJson)
            }
            load(context)
        }

    // A copy of the IAB configuration, when it has the expected type
    private fun getIabConfigCopy(): IABConfigurationTCFV2? = (iabConfig as? IABConfigurationTCFV2)?.copy()
}
