/*
 * Describes the SDK's JSON configuration as nested Kotlin data classes that Gson fills by matching
 * each @SerializedName key, with one nested class per JSON section. Every constructor parameter
 * has a default, so Kotlin also emits a no-argument constructor, and a key missing from the JSON
 * keeps its default. Several options are stored as raw strings, such as positions, vendor types,
 * restriction types, button styles and alignments. Consumers turn these strings into enums through
 * the companion fromValue functions. Each of those functions lowercases its input and falls back
 * to a fixed constant on unrecognised text, so a bad value never throws.
 */
package io.didomi.sdk

import android.view.Gravity
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.config.app.SyncConfiguration
import io.didomi.sdk.models.GoogleConfig
import io.didomi.sdk.purpose.common.model.PurposeCategory
import java.util.Locale

/**
 * App configuration maps the configuration in JSON through field names and annotations
 */
internal data class AppConfiguration(
    @SerializedName("app")
    val app: App = App(),
    @SerializedName("languages")
    val languages: Languages = Languages(),
    @SerializedName("notice")
    val notice: Notice = Notice(),
    @SerializedName("underageNotice")
    val underageNotice: UnderageNotice = UnderageNotice(),
    @SerializedName("preferences")
    val preferences: Preferences = Preferences(),
    @SerializedName("sync")
    val sync: SyncConfiguration = SyncConfiguration(),
    @SerializedName("texts")
    val textsConfiguration: Map<String, Map<String, String>> = emptyMap(),
    @SerializedName("theme")
    val theme: Theme = Theme(),
    @SerializedName("user")
    val user: User = User(),
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("regulation")
    val regulation: Regulation = Regulation(),
    @SerializedName("integrations")
    val integrations: IntegrationsConfiguration = IntegrationsConfiguration(),
    @SerializedName("featureFlags")
    val featureFlags: FeatureFlags = FeatureFlags()
) {

    /**
     * Has no members; a companion object still gives a named receiver to which companion extension
     * functions can be attached.
     */
    companion object

    /**
     * Holds the texts for the underage notice; absent maps stay empty rather than null.
     */
    data class UnderageNotice(
        @SerializedName("content")
        val content: Content = Content()
    ) {
        data class Content(
            @SerializedName("description")
            val description: Map<String, String> = emptyMap(),
            @SerializedName("disagree")
            val disagree: Map<String, String> = emptyMap()
        )
    }

    /**
     * With no "languages" section, no languages are listed as enabled and the default is "en".
     */
    data class Languages(
        @SerializedName("enabled")
        val enabled: Set<String> = emptySet(),
        @SerializedName("default")
        val defaultLanguage: String = "en"
    )

    /**
     * ignoreConsentBefore is kept as the raw JSON string; nothing here parses it into a date.
     */
    data class User(
        @SerializedName("ignoreConsentBefore")
        val ignoreConsentBeforeAsString: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("region")
        val region: String? = null
    )

    /**
     * Every field is nullable, so callers can tell whether a "ccpa" or "group" block was present
     * at all.
     */
    data class Regulation(
        @SerializedName("name")
        val regulationName: String? = null,
        @SerializedName("ccpa")
        val ccpa: Ccpa? = null,
        @SerializedName("group")
        val group: Group? = null
    ) {
        /**
         * When a "ccpa" block is present but omits its keys, lspa is false and the USP string
         * version is 1.
         */
        data class Ccpa(
            @SerializedName("lspa")
            val lspa: Boolean = false,
            @SerializedName("uspString")
            val uspString: UspString = UspString()
        ) {
            data class UspString(
                @SerializedName("version")
                val version: Int = 1
            )
        }

        data class Group(
            @SerializedName("name")
            val name: String = ""
        )
    }

    /**
     * Any flag absent from the JSON is off.
     */
    data class FeatureFlags(
        @SerializedName("testMultipleStorage")
        val testMultipleStorage: Boolean = false
    )

    /**
     * Consent durations are typed Any, so their runtime class depends on the source. The defaults
     * are Long, while Gson decodes a number into an untyped field using its own number policy, so
     * readers must accept either. country is a var and may be overwritten after parsing. dcsConfig
     * is read from the "consentString" key, not from a key named after the property.
     */
    data class App(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("privacyPolicyURL")
        val privacyPolicyURL: String = "",
        @SerializedName("vendors")
        val vendors: Vendors = Vendors(),
        @SerializedName("customPurposes")
        val customPurposes: List<CustomPurpose> = emptyList(),
        @SerializedName("essentialPurposes")
        val essentialPurposes: List<String> = emptyList(),
        @SerializedName("consentDuration")
        val consentDuration: Any = 31622400L,
        @SerializedName("deniedConsentDuration")
        val deniedConsentDuration: Any = -1L,
        @SerializedName("logoUrl")
        val logoUrl: String = "",
        @SerializedName("shouldHideDidomiLogo")
        val shouldHideDidomiLogo: Boolean = false,
        @SerializedName("country")
        var country: String = "AA",
        @SerializedName("deploymentId")
        val deploymentId: String? = null,
        @SerializedName("consentString")
        val dcsConfig: DcsConfig? = null,
        @SerializedName("ouidAsPrimaryIfPresent")
        val ouidAsPrimaryIfPresent: Boolean = false,
        @SerializedName("enableMultipleStorage")
        val enableMultipleStorage: Boolean = false,
        @SerializedName("alwaysShowVendorsButton")
        val alwaysShowVendorsButton: Boolean = false
    ) {

        /**
         * Groups the vendor sources: IAB settings, Didomi vendor ids, an optional Google block and
         * custom vendors.
         */
        data class Vendors(
            @SerializedName("iab")
            val iab: IabVendors = IabVendors(),
            @SerializedName("didomi")
            val didomi: Set<String> = emptySet(),
            @SerializedName("google")
            val googleConfig: GoogleConfig? = null,
            @SerializedName("custom")
            val custom: Set<ConfigVendor> = emptySet()
        ) {
            /**
             * all is nullable, so an absent key is not the same as false. The "version" key feeds
             * majorVersion and defaults to 2. The raw CMP id stays private and is exposed only
             * through the validated cmpId below.
             */
            data class IabVendors(
                @SerializedName("all")
                val all: Boolean? = null,
                @SerializedName("requireUpdatedGVL")
                val requireUpdatedGVL: Boolean = true,
                @SerializedName("updateGVLTimeout")
                val updateGVLTimeout: Int = 0,
                @SerializedName("include")
                val include: Set<String> = emptySet(),
                @SerializedName("exclude")
                val exclude: Set<String> = emptySet(),
                @SerializedName("enabled")
                val enabled: Boolean = true,
                @SerializedName("restrictions")
                val restrictions: List<PublisherRestriction> = emptyList(),
                @SerializedName("version")
                val majorVersion: Int = 2,
                @SerializedName("minorVersion")
                val minorVersion: Int? = null,
                @SerializedName("gvlSpecificationVersion")
                val gvlSpecificationVersion: Int = 3,
                @SerializedName("cmpId")
                private val internalCmpId: Int? = null
            ) {

                /**
                 * Has no members; serves only as a receiver for companion extension functions.
                 */
                companion object

                /**
                 * Every property is a nullable var, so a restriction may be partly filled or
                 * changed after parsing. restrictionType stays a string until it is passed to
                 * RestrictionType.fromValue.
                 */
                data class PublisherRestriction(
                    @SerializedName("id")
                    var id: String? = null,
                    @SerializedName("purposeId")
                    var purposeId: String? = null,
                    @SerializedName("vendors")
                    var vendors: RestrictionVendors? = null,
                    @SerializedName("restrictionType")
                    var restrictionType: String? = null
                ) {

                    /**
                     * The vendor selection type is stored as text and defaults to "unknown" when
                     * the key is missing.
                     */
                    data class RestrictionVendors(
                        @SerializedName("type")
                        private val typeAsString: String = VendorsType.UNKNOWN.value,
                        @SerializedName("ids")
                        val ids: Set<String> = emptySet()
                    ) {
                        /**
                         * Computed once, on first access after Gson has set typeAsString. Later
                         * reads return the cached enum.
                         */
                        val vendorsType: VendorsType by lazy {
                            VendorsType.fromValue(typeAsString)
                        }

                        /**
                         * Each constant carries the lowercase text it is matched against.
                         */
                        enum class VendorsType(val value: String) {
                            ALL("all"),
                            LIST("list"),
                            UNKNOWN("unknown");

                            companion object {
                                /**
                                 * Locale.ENGLISH keeps the lowercasing stable on devices with
                                 * locales such as Turkish, where "I" would not become "i". For
                                 * example, "LIST" gives LIST and "All" gives ALL, while "some"
                                 * gives UNKNOWN.
                                 */
                                fun fromValue(value: String): VendorsType {
                                    val lowercaseValue = value.lowercase(Locale.ENGLISH)
                                    return when (lowercaseValue) {
                                        ALL.value -> ALL
                                        LIST.value -> LIST
                                        else -> UNKNOWN
                                    }
                                }
                            }
                        }
                    }

                    /**
                     * Maps the restriction type strings from the JSON, including the hyphenated
                     * "req-consent" and "req-li".
                     */
                    enum class RestrictionType(val value: String) {
                        ALLOW("allow"),
                        DISALLOW("disallow"),
                        REQUIRE_CONSENT("req-consent"),
                        REQUIRE_LI("req-li"),
                        UNKNOWN("unknown");

                        companion object {
                            /**
                             * Matching ignores case: "REQ-LI" gives REQUIRE_LI. Any other text,
                             * such as "required" or "", gives UNKNOWN instead of throwing.
                             */
                            fun fromValue(value: String): RestrictionType {
                                val lowercaseValue = value.lowercase(Locale.ENGLISH)
                                return when (lowercaseValue) {
                                    ALLOW.value -> ALLOW
                                    DISALLOW.value -> DISALLOW
                                    REQUIRE_CONSENT.value -> REQUIRE_CONSENT
                                    REQUIRE_LI.value -> REQUIRE_LI
                                    else -> UNKNOWN
                                }
                            }
                        }
                    }
                }

                // Only CMP ids in 2..4095 are used
                val cmpId by lazy {
                    // Evaluated once, so the log line appears at most once per instance. For
                    // example, 7 gives 7 and logs it, while 1, 4096 or a missing id give null and
                    // log nothing.
                    internalCmpId?.takeIf { it in 2..4095 }?.also {
                        Log.i("Using CMP Id $it")
                    }
                }

                /**
                 * Declared in the class body rather than the constructor, so it is mutable and
                 * takes no part in equals, hashCode, copy or toString.
                 */
                var cmpIdResolved = true
            }

        }

        /**
         * The encoder block stays an untyped JsonObject, so its contents are read elsewhere; the
         * schema version defaults to 2.
         */
        data class DcsConfig(
            @SerializedName("version")
            val schemaVersion: Int = 2,
            @SerializedName("signatureEnabled")
            val signatureEnabled: Boolean = false,

            @SerializedName("encoder")
            val encoder: JsonObject? = null
        )
    }

    /**
     * The "enable" key maps to enabled, which defaults to true. positionAsString defaults to
     * "popup" and is resolved through Position.fromValue. daysBeforeShowingAgain is a var and may
     * be changed after parsing.
     */
    data class Notice(
        @SerializedName("daysBeforeShowingAgain")
        var daysBeforeShowingAgain: Int = 0,
        @SerializedName("enable")
        val enabled: Boolean = true,
        @SerializedName("content")
        val content: Content = Content(),
        @SerializedName("position")
        val positionAsString: String = Position.POPUP.value,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("denyAsPrimary")
        val denyAsPrimary: Boolean = false,
        @SerializedName("denyAsLink")
        val denyAsLink: Boolean = false,
        @SerializedName("denyOptions")
        val denyOptions: DenyOptions? = null,
        @SerializedName("denyAppliesToLI")
        val denyAppliesToLI: Boolean = false,
        @SerializedName("ctvFocusOnAgreeAndClose")
        val ctvFocusOnAgreeAndClose: Boolean = false,
        @SerializedName("enableBulkActionOnPurposes")
        val enableBulkActionOnPurposes: Boolean = true,
        @SerializedName("enableWebView")
        val enableWebView: Boolean = false
    ) {

        /**
         * Has no members; only a receiver for companion extension functions.
         */
        companion object

        /**
         * Several properties are named differently from their JSON keys: "dismiss" fills
         * agreeButtonLabel, "deny" fills disagreeButtonLabel and "learnMore" fills
         * learnMoreButtonLabel.
         */
        data class Content(
            @SerializedName("title")
            val title: Map<String, String> = emptyMap(),
            @SerializedName("notice")
            val noticeText: Map<String, String> = emptyMap(),
            @SerializedName("dismiss")
            val agreeButtonLabel: Map<String, String> = emptyMap(),
            @SerializedName("learnMore")
            val learnMoreButtonLabel: Map<String, String> = emptyMap(),
            @SerializedName("deny")
            val disagreeButtonLabel: Map<String, String> = emptyMap(),
            @SerializedName("viewOurPartners")
            val partnersButtonLabel: Map<String, String> = emptyMap(),
            @SerializedName("privacyPolicy")
            val privacyPolicyLabel: Map<String, String> = emptyMap()
        )

        /**
         * buttonAsString defaults to "none" and is meant for Theme.ButtonStyle.fromValue, where
         * unrecognised text also resolves to NONE.
         */
        data class DenyOptions(
            @SerializedName("button")
            val buttonAsString: String = Theme.ButtonStyle.NONE.value,
            @SerializedName("cross")
            val cross: Boolean = false,
            @SerializedName("link")
            val link: Boolean = false
        )

        /**
         * Only two positions exist, and parsing favours BOTTOM for anything it does not recognise.
         */
        enum class Position(val value: String) {
            BOTTOM("bottom"),
            POPUP("popup");

            companion object {
                /**
                 * Only "popup", in any case, gives POPUP. Everything else gives BOTTOM, including
                 * typos: "Popup" gives POPUP, but "top" or "" give BOTTOM. A missing key still
                 * ends up as POPUP, because the default string is "popup".
                 */
                fun fromValue(value: String): Position {
                    val lowercaseValue = value.lowercase(Locale.ENGLISH)
                    return when (lowercaseValue) {
                        POPUP.value -> POPUP
                        else -> BOTTOM
                    }
                }
            }
        }
    }

    /**
     * content, disableButtonsUntilScroll and denyAppliesToLI are vars and can change after
     * parsing. The categories default is a mutable list, but it is exposed only as a read-only
     * List.
     */
    data class Preferences(
        @SerializedName("canCloseWhenConsentIsMissing")
        val canCloseWhenConsentIsMissing: Boolean = true,
        @SerializedName("content")
        var content: Content = Content(),
        @SerializedName("disableButtonsUntilScroll")
        var disableButtonsUntilScroll: Boolean = false,
        @SerializedName("denyAppliesToLI")
        var denyAppliesToLI: Boolean = true,
        @SerializedName("showWhenConsentIsMissing")
        val showWhenConsentIsMissing: Boolean = false,
        @SerializedName("categories")
        val purposeCategories: List<PurposeCategory> = mutableListOf(),
        @SerializedName("enableAllButtons")
        val enableAllButtons: Boolean = false,
        @SerializedName("vendorsLink")
        val vendorsLinkEnabled: Boolean = true,
        @SerializedName("useYouAllowLabel")
        val useYouAllowLabel: Boolean = false,
        @SerializedName("showSdkStorageDisclosure")
        val showSdkStorageDisclosure: Boolean = false
    ) {
        /**
         * All labels are nullable, so null means the label was not configured, which differs from
         * an empty map supplied in the JSON.
         */
        data class Content(
            @SerializedName("agreeToAll")
            val agreeToAll: Map<String, String>? = null,
            @SerializedName("disagreeToAll")
            val disagreeToAll: Map<String, String>? = null,
            @SerializedName("save")
            val save: Map<String, String>? = null,
            @SerializedName("saveAndClose")
            val saveAndClose: Map<String, String>? = null,
            @SerializedName("text")
            val text: Map<String, String>? = null,
            @SerializedName("title")
            val title: Map<String, String>? = null,
            @SerializedName("textVendors")
            val textVendors: Map<String, String>? = null,
            @SerializedName("subTextVendors")
            val subTextVendors: Map<String, String>? = null,
            @SerializedName("viewAllPurposes")
            val purposesTitleLabel: Map<String, String>? = null,
            @SerializedName("bulkActionOnPurposes")
            val bulkActionLabel: Map<String, String>? = null,
            @SerializedName("viewOurPartners")
            val ourPartnersLabel: Map<String, String>? = null,
            @SerializedName("bulkActionOnVendors")
            val bulkActionOnVendorsLabel: Map<String, String>? = null
        )
    }

    /**
     * Colours are strings in hex form and default to white for the background, with the same teal
     * for text and links.
     */
    data class Theme(
        @SerializedName("backgroundColor")
        val backgroundColor: String = "#FFFFFF",
        @SerializedName("color")
        val color: String = "#05687b",
        @SerializedName("linkColor")
        val linkColor: String = "#05687b",
        @SerializedName("buttons")
        val buttonsThemeConfig: ButtonsThemeConfig = ButtonsThemeConfig(),
        @SerializedName("notice")
        val notice: ContentThemeConfig = ContentThemeConfig(),
        @SerializedName("preferences")
        val preferences: ContentThemeConfig = ContentThemeConfig(),
        @SerializedName("fullscreen")
        val fullscreen: Boolean = false
    ) {
        /**
         * Regular and highlight buttons are themed separately; an absent block gives a ButtonTheme
         * whose values are all null.
         */
        data class ButtonsThemeConfig(
            @SerializedName("regularButtons")
            val regular: ButtonTheme = ButtonTheme(),
            @SerializedName("highlightButtons")
            val highlight: ButtonTheme = ButtonTheme()
        ) {
            /**
             * Every value here is optional. Border width and radius arrive as strings, and
             * sizesInDp records how those sizes are meant to be read; it defaults to false.
             */
            data class ButtonTheme(
                // Colors
                @SerializedName("backgroundColor")
                val backgroundColor: String? = null,
                @SerializedName("textColor")
                val textColor: String? = null,
                @SerializedName("borderColor")
                val borderColor: String? = null,
                // Dimensions
                @SerializedName("borderWidth")
                val borderWidth: String? = null,
                @SerializedName("borderRadius")
                val borderRadius: String? = null,
                @SerializedName("sizesInDp")
                val sizesInDp: Boolean = false
            )
        }

        /**
         * alignment defaults to "start", the first alias of START. The title and description
         * variants are nullable, so null means no override of the general value.
         */
        data class ContentThemeConfig(
            @SerializedName("alignment")
            val alignment: String = Alignment.START.aliases.first(),
            @SerializedName("titleAlignment")
            val titleAlignment: String? = null,
            @SerializedName("descriptionAlignment")
            val descriptionAlignment: String? = null,
            @SerializedName("fontFamily")
            val fontFamily: String? = null,
            @SerializedName("titleFontFamily")
            val titleFontFamily: String? = null,
            @SerializedName("descriptionFontFamily")
            val descriptionFontFamily: String? = null,
            @SerializedName("textColor")
            val textColor: String? = null,
            @SerializedName("titleTextColor")
            val titleTextColor: String? = null,
            @SerializedName("descriptionTextColor")
            val descriptionTextColor: String? = null,
            @SerializedName("textSize")
            val textSize: Int? = null,
            @SerializedName("titleTextSize")
            val titleTextSize: Int? = null,
            @SerializedName("descriptionTextSize")
            val descriptionTextSize: Int? = null,
            @SerializedName("stickyButtons")
            val stickyButtons: Boolean = false
        ) {
            /**
             * Each alignment has a gravity constant and one or more accepted spellings. JUSTIFY
             * uses Gravity.START because android.view.Gravity has no justify constant.
             */
            enum class Alignment(
                val gravity: Int,
                vararg val aliases: String
            ) {
                CENTER(Gravity.CENTER, "center", "middle"),
                START(Gravity.START, "start", "left"),
                END(Gravity.END, "end", "right"),
                JUSTIFY(Gravity.START, "justify", "justified");

                companion object {
                    /**
                     * The input is lowercased with Locale.ROOT, then checked against CENTER,
                     * START, END and JUSTIFY in that order. "Middle" gives CENTER, "right" gives
                     * END and "justified" gives JUSTIFY, whose gravity is START. Unmatched text
                     * such as "top" or " left" with a leading space also gives START.
                     */
                    fun fromValue(value: String): Alignment {
                        return when {
                            CENTER.aliases.contains(value.lowercase(Locale.ROOT)) -> CENTER
                            START.aliases.contains(value.lowercase(Locale.ROOT)) -> START
                            END.aliases.contains(value.lowercase(Locale.ROOT)) -> END
                            JUSTIFY.aliases.contains(value.lowercase(Locale.ROOT)) -> JUSTIFY
                            else -> START
                        }
                    }
                }
            }
        }

        /**
         * The button styles that DenyOptions.buttonAsString and similar strings resolve to.
         */
        enum class ButtonStyle(val value: String) {
            PRIMARY("primary"),
            SECONDARY("secondary"),
            NONE("none");

            companion object {
                /**
                 * Matching ignores case: "Primary" gives PRIMARY and "SECONDARY" gives SECONDARY.
                 * Any other text, such as "tertiary" or "", gives NONE.
                 */
                fun fromValue(value: String): ButtonStyle {
                    val lowercaseValue = value.lowercase(Locale.ENGLISH)
                    return when (lowercaseValue) {
                        PRIMARY.value -> PRIMARY
                        SECONDARY.value -> SECONDARY
                        else -> NONE
                    }
                }
            }
        }
    }
}
