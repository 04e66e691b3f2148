package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialFeature

interface LanguageConfiguration {
    /**
     * Every Languages field has a default, so Kotlin emits a no-arg constructor and Gson leaves
     * absent keys at these values. For example, a missing "default" key gives "en".
     */
    val languages: Languages
    val purposes: List<InternalPurpose>
    val specialFeatures: List<SpecialFeature>
    val vendors: List<InternalVendor>
    val defaultCountries: MutableMap<String, String>
    val fallbackCodes: MutableMap<String, String>

    /**
     * The language configuration
     * @param available the available languages, by languageCode (ex: en)
     * @param defaultLanguage the default language, by languageCode (ex: en)
     * @param defaultCountries a map of languageCode to countryCode (ex: en to GB, fr to FR)
     * @param supportedScripts a map of languageCode to list of scripts (ex: zh to [Hant, Hans])
     * @param fallbackCodes maps language id to a supported alternative language id, if necessary
     */
    data class Languages(
        @SerializedName("available") val available: Set<String> = emptySet(),
        @SerializedName("default") val defaultLanguage: String = "en",
        @SerializedName("defaultCountries") val defaultCountries: Map<String, String> = emptyMap(),
        @SerializedName("supportedScripts") val supportedScripts: Map<String, Set<String>> = emptyMap(),
        @SerializedName("fallbackCodes") val fallbackCodes: Map<String, String> = emptyMap()
    )
}
