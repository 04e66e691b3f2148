/*
 * Holds the settings a consent screen is built from, loaded from a JSON file on disk or from raw
 * bytes. The secondary constructors pass bytes through createConfiguration, which decodes them
 * into a separate instance, fills missing top-level entries from the embedded default JSON,
 * validates the result and then copies every field onto this object. Any failure along that path
 * ends in an IllegalArgumentException, so constructing from a path or bytes can throw. The primary
 * constructor skips all of this and builds an instance straight from its arguments, as the JSON
 * decoder does. Equality, hashing and the string form are all built field by field with Apache
 * Commons Lang builders.
 */
package com.selmemex.mobilesdk.model.configuration

import com.selmemex.mobilesdk.util.Charsets

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder
import org.apache.commons.lang3.builder.ToStringBuilder

import org.json.JSONException
import org.json.JSONObject

import sdk.core.util.logging.logError
import sdk.core.util.logging.logVerbose

/**
 * Class with all required data for CMP to display
 */
@Serializable
class Configuration(
    var cmpId: Int? = null,
    var appId: String? = null,
    var cmpVersion: Int? = null,
    @SerialName("configVersion")
    var configurationVersion: Int? = null,
    var logging: Boolean? = null,
    @SerialName("suppressUI")
    var suppressUserInterface: Boolean? = null,
    var displayNotice: Boolean? = null,
    var defaultLocale: String? = null,
    var publisherCountry: String? = null,
    var purposeOneTreatment: Boolean? = null,
    var useNonStandardStacks: Boolean? = null,
    var redisplayAfter: Delay? = null,
    var consentDataConfig: ConsentDataConfiguration? = null,
    var geoTargeting: GeoTargeting? = null,
    var supportedLocales: Set<String>? = null,
    var topics: Topics? = null,
    var localization: Localization? = null,
    var uiConfig: UiConfigTypes? = null,
    var disclosure: Disclosure? = null,
    var libraryVersion: Int? = null,
    var noticeConfig: NoticeConfig? = null
) {
    /**
     * Build configuration from [String] url
     *
     * @param url, String of URL containing configuration
     */
    constructor(url: String) : this() {
        // Delegating to this() first leaves every field null. A path that cannot be read gives
        // null bytes, which parseFile turns into an IllegalArgumentException, so a missing file
        // surfaces as an exception from this constructor rather than as an empty object.
        createConfiguration(getFromUrl(url))
    }

    /**
     * Build configuration from [ByteArray]
     */
    constructor(byteArray: ByteArray?) : this() {
        // A null array is accepted by the signature but rejected inside parseFile with an
        // IllegalArgumentException.
        createConfiguration(byteArray)
    }

    /**
     * Create configuration object from provided data.
     *
     * Throws error if provided data is invalid.
     * Sets to default options if some entries are missing.
     *
     * @param byteArray, Data containing configuration
     */
    private fun createConfiguration(byteArray: ByteArray?) {
        // Parsing into a new instance instead of into this keeps the receiving object untouched
        // until validation has passed; only setConfiguration at the end writes to it.
        val configuration = parseFile(byteArray)

        // Defaults go in before validation, so isValid checks the filled-in consentDataConfig. For
        // example, the input {"cmpId":7} keeps cmpId 7 and takes appId, geoTargeting, uiConfig and
        // the other missing entries from defaultConfigurationJson.
        setDefaultValues(configuration)
        // isValid only inspects consentDataConfig, so this check passes or fails purely on that
        // object's own isValid result.
        if (!isValid(configuration)) {
            logError("Invalid configuration data provided. Default configuration will be used.")
            throw IllegalArgumentException(
                "Invalid configuration data error. Please provide valid configuration data."
            )
        }

        // At this point the parsed instance is complete, and its values replace the nulls this()
        // left in place.
        setConfiguration(configuration)
    }

    /**
     * Reads fallback configuration from the file at the provided url
     *
     * @param url, In string
     *
     * @return ByteArray containing configuration, or null if reading failed
     */
    private fun getFromUrl(url: String?): ByteArray? {
        // The argument is used as a plain file-system path, not fetched over the network. Every
        // failure is logged and turned into a null return rather than propagated, so the caller
        // only learns of it through parseFile's null check.
        return try {
            val file = File(url)
            val inputStream = FileInputStream(file)
            // The buffer is sized by available() and filled with a single read() call, so the
            // returned array has exactly the length that available() reported when the stream was
            // opened.
            val data = ByteArray(inputStream.available())
            inputStream.read(data)
            // The stream is closed only on the success path; if read() throws, control goes to a
            // catch block without reaching this line.
            inputStream.close()
            logVerbose("Prepared fallback configuration.")
            data
        } catch (e: IOException) {
            logError("Loading fallback configuration file from assets failed.")
            null
        } catch (e: JSONException) {
            logError("Fallback configuration file is not a valid JSON.")
            null
        } catch (e: Exception) {
            logError("Loading configuration failed.")
            null
        }
    }

    /**
     * Parse configuration file.
     *
     * Throws error if no data is provided or data is not a valid JSON.
     *
     * @param byteArray, Data containing configuration
     *
     * @return Configuration, parsed object
     */
    @Suppress("TooGenericExceptionCaught")
    private fun parseFile(byteArray: ByteArray?): Configuration {
        // Null input stops here with an IllegalArgumentException before any decoding is attempted.
        byteArray ?: run {
            logError("Reading data error. Please provide valid fallback configuration url.")
            throw IllegalArgumentException(
                "Reading data error. Please provide valid fallback configuration url."
            )
        }

        // Charsets.defaultCharset decides how the raw bytes become text, so a file in a different
        // encoding may decode to altered characters before any JSON checks run.
        val jsonString = String(byteArray, Charsets.defaultCharset)
        try {
            // The JSONObject is built only as a syntax check and then discarded. It also requires
            // the top level to be a JSON object, so a bare array or value is rejected here with
            // the same IllegalArgumentException.
            JSONObject(jsonString)
        } catch (e: JSONException) {
            logError("Reading configuration json error. Please provide valid fallback configuration url.")
            throw IllegalArgumentException(
                "Reading configuration json error. Please provide valid fallback configuration url."
            )
        } catch (e: Exception) {
            logError("Reading configuration unknown error occurred.")
            throw IllegalArgumentException(
                "Reading configuration json error. Please provide valid fallback configuration url."
            )
        }

        // ignoreUnknownKeys lets the input carry extra keys without failing. A known key whose
        // value has the wrong type still raises a kotlinx serialization exception, which is not
        // caught here and propagates from the constructor as it is.
        return Json {
            ignoreUnknownKeys = true
        }.decodeFromString<Configuration>(jsonString)
    }

    /**
     * Fill properties of this configuration from given configuration
     *
     * @param configuration, Configuration with data
     */
    private fun setConfiguration(configuration: Configuration) {
        // Each field is copied by reference, so this object and the parsed instance share the same
        // nested objects such as uiConfig and consentDataConfig.
        cmpId = configuration.cmpId
        appId = configuration.appId
        cmpVersion = configuration.cmpVersion
        configurationVersion = configuration.configurationVersion
        logging = configuration.logging
        suppressUserInterface = configuration.suppressUserInterface
        displayNotice = configuration.displayNotice
        defaultLocale = configuration.defaultLocale
        publisherCountry = configuration.publisherCountry
        purposeOneTreatment = configuration.purposeOneTreatment
        useNonStandardStacks = configuration.useNonStandardStacks
        redisplayAfter = configuration.redisplayAfter
        consentDataConfig = configuration.consentDataConfig
        geoTargeting = configuration.geoTargeting
        supportedLocales = configuration.supportedLocales
        topics = configuration.topics
        localization = configuration.localization
        uiConfig = configuration.uiConfig
        useNonStandardStacks = configuration.useNonStandardStacks
        libraryVersion = configuration.libraryVersion
        disclosure = configuration.disclosure
        noticeConfig = configuration.noticeConfig
    }

    /**
     * Two configurations are equal when each listed field is equal by its own equals. Nested
     * objects such as uiConfig therefore compare by whatever equality their classes define, and
     * supportedLocales compares as a set, ignoring order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Configuration) {
            return false
        }

        val equalsBuilder = EqualsBuilder()
        equalsBuilder.append(cmpId, other.cmpId)
        equalsBuilder.append(appId, other.appId)
        equalsBuilder.append(cmpVersion, other.cmpVersion)
        equalsBuilder.append(configurationVersion, other.configurationVersion)
        equalsBuilder.append(logging, other.logging)
        equalsBuilder.append(suppressUserInterface, other.suppressUserInterface)
        equalsBuilder.append(displayNotice, other.displayNotice)
        equalsBuilder.append(defaultLocale, other.defaultLocale)
        equalsBuilder.append(publisherCountry, other.publisherCountry)
        equalsBuilder.append(purposeOneTreatment, other.purposeOneTreatment)
        equalsBuilder.append(useNonStandardStacks, other.useNonStandardStacks)
        equalsBuilder.append(redisplayAfter, other.redisplayAfter)
        equalsBuilder.append(consentDataConfig, other.consentDataConfig)
        equalsBuilder.append(geoTargeting, other.geoTargeting)
        equalsBuilder.append(supportedLocales, other.supportedLocales)
        equalsBuilder.append(topics, other.topics)
        equalsBuilder.append(localization, other.localization)
        equalsBuilder.append(uiConfig, other.uiConfig)
        equalsBuilder.append(libraryVersion, other.libraryVersion)
        equalsBuilder.append(disclosure, other.disclosure)
        equalsBuilder.append(uiConfig, other.uiConfig)
        equalsBuilder.append(noticeConfig, other.noticeConfig)
        return equalsBuilder.isEquals
    }

    /**
     * This uses the same fields as equals, so two configurations that compare equal also produce
     * the same hash. Because every field is a var, changing a configuration after it has been put
     * in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        val hashCodeBuilder = HashCodeBuilder()
        hashCodeBuilder.append(cmpId)
        hashCodeBuilder.append(appId)
        hashCodeBuilder.append(cmpVersion)
        hashCodeBuilder.append(configurationVersion)
        hashCodeBuilder.append(logging)
        hashCodeBuilder.append(suppressUserInterface)
        hashCodeBuilder.append(displayNotice)
        hashCodeBuilder.append(defaultLocale)
        hashCodeBuilder.append(publisherCountry)
        hashCodeBuilder.append(purposeOneTreatment)
        hashCodeBuilder.append(useNonStandardStacks)
        hashCodeBuilder.append(redisplayAfter)
        hashCodeBuilder.append(consentDataConfig)
        hashCodeBuilder.append(geoTargeting)
        hashCodeBuilder.append(supportedLocales)
        hashCodeBuilder.append(topics)
        hashCodeBuilder.append(localization)
        hashCodeBuilder.append(uiConfig)
        hashCodeBuilder.append(libraryVersion)
        hashCodeBuilder.append(disclosure)
        hashCodeBuilder.append(noticeConfig)
        return hashCodeBuilder.toHashCode()
    }

    /**
     * ToStringBuilder in its default style prints the class name and identity hash followed by
     * each labelled field. Nested objects appear through their own toString.
     */
    override fun toString(): String {
        val tsb = ToStringBuilder(this)
        tsb.append("cmpID", cmpId)
        tsb.append("appId", appId)
        tsb.append("cmpVersion", this.cmpVersion)
        tsb.append("configurationVersion", this.configurationVersion)
        tsb.append("logging", this.logging)
        tsb.append("suppressUserInterface", suppressUserInterface)
        tsb.append("displayNotice", displayNotice)
        tsb.append("defaultLocale", defaultLocale)
        tsb.append("publisherCountry", publisherCountry)
        tsb.append("purposeOneTreatment", purposeOneTreatment)
        tsb.append("useNonStandardStacks", useNonStandardStacks)
        tsb.append("redisplayAfter", redisplayAfter)
        tsb.append("consentDataConfig", consentDataConfig)
        tsb.append("geoTargeting", geoTargeting)
        tsb.append("supportedLocales", supportedLocales)
        tsb.append("topics", topics)
        tsb.append("localization", localization)
        tsb.append("uiConfig", uiConfig)
        tsb.append("librayVersion", libraryVersion)
        tsb.append("disclosure", disclosure)
        tsb.append("noticeConfig", noticeConfig)
        return tsb.toString()
    }

    companion object {
        /**
         * A null configuration is invalid. Otherwise the result is the consentDataConfig's own
         * isValid when that object is present, and true when it is absent. After setDefaultValues,
         * consentDataConfig is taken from the default JSON whenever the input lacks it.
         */
        fun isValid(configuration: Configuration?): Boolean {
            configuration ?: return false
            // The return inside run exits isValid itself, not just the lambda, which is why the
            // final true is reached only when consentDataConfig is null.
            configuration.consentDataConfig?.run {
                return isValid()
            }
            return true
        }

        /**
         * Default configuration json string used to fill entries
         * missing from a configuration.
         */
        const val defaultConfigurationJson: String = """{
  "cmpId": 3,
  "appId": "",
  "cmpVersion": 0,
  "configVersion": 0,
  "logging": false,
  "suppressUI": false,
  "publisherCountry": "",
  "purposeOneTreatment": false,
  "useNonStandardStacks": false,
  "displayNotice": true,
  "redisplayAfter": {
    "accept": 31536000,
    "reject": 31536000,
    "vendorChange": 2592000,
    "configChange": 2592000
  },
  "consentDataConfig": {
    "vendors": [],
    "lockedPurposesPerVendor": [],
    "handleLegIntOnAcceptAndDenyAll": false,
    "purposeOneTreatment": false,
    "publisherCC": "",
    "publisher": {
      "enabled": false,
      "purposes": [],
      "legIntPurposes": [],
      "lockedPurposes": [],
      "specialPurposes": [],
      "features": [],
      "name": "Publisher / Brand",
      "policyUrl": "https://publisher.com/policy"
    }
  },
  "geoTargeting": {
    "allCountries": false,
    "countries": [
      "AT",
      "BE",
      "BG",
      "HR",
      "CY",
      "CZ",
      "DK",
      "EE",
      "FI",
      "FR",
      "DE",
      "GR",
      "HU",
      "IE",
      "IT",
      "LT",
      "LV",
      "LU",
      "MT",
      "NL",
      "PL",
      "PT",
      "RO",
      "SK",
      "SI",
      "ES",
      "SE",
      "GB"
    ],
    "includeSelection": true
  },
  "supportedLocales": [
    "en"
  ],
  "defaultLocale": "en",
  "topics": {},
  "localization": {},
  "uiConfig": {
    "globalUiConfig": {
      "acceptBtnVisibility": true,
      "acceptAllDialogEnabled": true,
      "saveAndExitDialogEnabled": true,
      "saveAndExitEnabled": true,
      "denyBtnVisibility": true,
      "denyAllDialogEnabled": true,
      "denyAllAction": 0,
      "denyRestrictions": 0,
      "headerShowCloseBtn": false,
      "headerShowLogo": true,
      "closeDialogEnabled": true,
      "titleAlignment": "center",
      "rejectAllFirstLayerVisibility": true,
      "rejectAllSecondLayerVisibility": true,
      "backToNoticeVisibility": false,
      "androidCustomFont": {
        "useCustomFont": false,
        "regularFontName": "",
        "semiBoldFontName": "",
        "boldFontName": ""
      },
      "iOSCustomFont": {
        "useCustomFont": false,
        "regularFontName": "",
        "semiBoldFontName": "",
        "boldFontName": ""
      }
    },
    "darkMode": {
      "backgroundColor": "#000000",
      "headerColor": "#4a4949",
      "tabTitleFontColor": "#73c06b",
      "paragraphFontColor": "#ffffff",
      "accentFontColor": "#ff8b00",
      "navigationLinkFontColor": "#ff8b00",
      "acceptBtn": {
        "bgColor": "#f68d2e",
        "strokeColor": "#f68d2e",
        "textColor": "#ffffff",
        "borderShape": "rounded",
        "showShadow": false
      },
      "saveAndExitBtn": {
        "bgColor": "#00FFFFFF",
        "strokeColor": "#f68d2e",
        "textColor": "#f68d2e",
        "borderShape": "rounded",
        "showShadow": false
      },
      "denyBtn": {
        "bgColor": "#00FFFFFF",
        "strokeColor": "#C1C1C1",
        "textColor": "#C1C1C1",
        "borderShape": "rounded",
        "showShadow": false
      },
      "manageSettingsBtn": {
        "bgColor": "#00FFFFFF",
        "strokeColor": "#f68d2e",
        "textColor": "#f68d2e",
        "borderShape": "rounded",
        "showShadow": false
      },
      "headerLogoUrl": "https://assets.example/logo-white.png"
    },
    "normalMode": {
      "backgroundColor": "#ffffff",
      "headerColor": "#4a4949",
      "tabTitleFontColor": "#73c06b",
      "paragraphFontColor": "#48484A",
      "accentFontColor": "#48484A",
      "navigationLinkFontColor": "#48484A",
      "acceptBtn": {
        "bgColor": "#48484A",
        "strokeColor": "#48484A",
        "textColor": "#ffffff",
        "borderShape": "rounded",
        "showShadow": false
      },
      "saveAndExitBtn": {
        "bgColor": "#00FFFFFF",
        "strokeColor": "#48484A",
        "textColor": "#48484A",
        "borderShape": "rounded",
        "showShadow": false
      },
      "denyBtn": {
        "bgColor": "#00FFFFFF",
        "strokeColor": "#48484A",
        "textColor": "#48484A",
        "borderShape": "rounded",
        "showShadow": false
      },
      "manageSettingsBtn": {
        "bgColor": "#00FFFFFF",
        "strokeColor": "#48484A",
        "textColor": "#48484A",
        "borderShape": "rounded",
        "showShadow": false
      },
      "headerLogoUrl": "https://assets.example/logo-white.png"
    }
  },
  "noticeConfig": {
    "resurfacingElaboration": "noToggle"
  },
  "disclosure": {
    "hide": false,
    "hideCustomPurposes": false,
    "stacks": [
      1,
      42
    ]
  }
}"""

        /**
         * The default JSON is decoded again on every call, so each configuration receives its own
         * freshly built default objects instead of instances shared with other configurations.
         */
        fun setDefaultValues(configuration: Configuration) {
            // The settings match parseFile's decoder, so the embedded defaults and the input JSON
            // go through the same decoding rules.
            val defaultConfiguration = Json {
                ignoreUnknownKeys = true
            }.decodeFromString<Configuration>(defaultConfigurationJson)

            // The elvis operator swaps in a default only when the value is null. A value that is
            // present but empty, such as appId "" or an empty supportedLocales set, is kept as
            // given.
            configuration.cmpId = configuration.cmpId ?: defaultConfiguration.cmpId
            configuration.appId = configuration.appId ?: defaultConfiguration.appId
            configuration.cmpVersion = configuration.cmpVersion ?: defaultConfiguration.cmpVersion
            configuration.configurationVersion = configuration.configurationVersion
                ?: defaultConfiguration.configurationVersion
            configuration.logging = configuration.logging ?: defaultConfiguration.logging
            configuration.suppressUserInterface = configuration.suppressUserInterface
                ?: defaultConfiguration.suppressUserInterface
            configuration.displayNotice = configuration.displayNotice
                ?: defaultConfiguration.displayNotice
            configuration.defaultLocale = configuration.defaultLocale
                ?: defaultConfiguration.defaultLocale
            configuration.publisherCountry = configuration.publisherCountry
                ?: defaultConfiguration.publisherCountry
            configuration.purposeOneTreatment = configuration.purposeOneTreatment
                ?: defaultConfiguration.purposeOneTreatment
            configuration.useNonStandardStacks = configuration.useNonStandardStacks
                ?: defaultConfiguration.useNonStandardStacks
            // Substitution happens only at the top level. A partial redisplayAfter such as
            // {"accept":10} is kept whole, and none of the default's reject, vendorChange or
            // configChange values are merged into it; the same holds for every nested object
            // below.
            configuration.redisplayAfter = configuration.redisplayAfter
                ?: defaultConfiguration.redisplayAfter
            // Filling consentDataConfig here is what lets createConfiguration's isValid call
            // inspect the default consent data when the input leaves it out.
            configuration.consentDataConfig = configuration.consentDataConfig
                ?: defaultConfiguration.consentDataConfig
            configuration.geoTargeting = configuration.geoTargeting
                ?: defaultConfiguration.geoTargeting
            configuration.supportedLocales = configuration.supportedLocales
                ?: defaultConfiguration.supportedLocales
            configuration.topics = configuration.topics ?: defaultConfiguration.topics
            configuration.localization = configuration.localization
                ?: defaultConfiguration.localization
            configuration.uiConfig = configuration.uiConfig ?: defaultConfiguration.uiConfig
            configuration.disclosure = configuration.disclosure ?: defaultConfiguration.disclosure
            // libraryVersion is not covered by any line here, so it stays null whenever the input
            // omits it.
            configuration.noticeConfig = configuration.noticeConfig ?: defaultConfiguration.noticeConfig
        }
    }
}
