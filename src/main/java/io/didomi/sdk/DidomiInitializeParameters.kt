package io.didomi.sdk

import androidx.annotation.Keep

/**
 * Initialize parameters
 *
 * @param apiKey The API key
 * @param localConfigurationPath Local configuration to load in JSON format
 * @param remoteConfigurationUrl Remote configuration to load in JSON format
 * @param providerId Identifier to use to request the DCS
 * @param disableDidomiRemoteConfig Disable the Didomi remote configuration
 * @param languageCode The language code to have priority
 * @param noticeId Specify the default notice to be loaded
 * @param tvNoticeId Specify the default notice to be loaded for the TV
 * @param androidTvEnabled Whether the Android TV feature is enabled for the current application
 * @param countryCode ISO 3166-1 alpha-2 country code
 * @param regionCode ISO-3166-2 region code
 * @param isUnderage Whether the user is underage
 */
@Keep
data class DidomiInitializeParameters @JvmOverloads constructor(
    @JvmField val apiKey: String,
    @JvmField val localConfigurationPath: String? = null,
    @JvmField val remoteConfigurationUrl: String? = null,
    @JvmField val providerId: String? = null,
    @JvmField val disableDidomiRemoteConfig: Boolean = false,
    @JvmField val languageCode: String? = null,
    @JvmField val noticeId: String? = null,
    @JvmField val tvNoticeId: String? = null,
    @JvmField val androidTvEnabled: Boolean = false,
    @JvmField val countryCode: String? = null,
    @JvmField val regionCode: String? = null,
    @JvmField val isUnderage: Boolean = false
)
