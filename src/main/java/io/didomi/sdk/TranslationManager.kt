package io.didomi.sdk

import java.util.Locale

internal open class TranslationManager(
    private val configurationRepository: ConfigRepository,
    private val resourcesHelper: LocalizedResources,
    initializeParameters: DidomiInitializeParameters
) {
    // Property that is set to the selected language code after loading the data
    open lateinit var selectedLanguageCode: String

    /**
     * Read from the app config once. Later config changes are not picked up.
     */
    open val defaultLanguageCode: String by lazy { configurationRepository.appConfig.languages.defaultLanguage }

    // Map containing base language code as key, and its country code as value
    private val countryCodes: Map<String, String> = configurationRepository.sdkConfig.languages.defaultCountries

    // Map containing (key = language code, value = set of full language codes)
    private val alternateLanguages: Map<String, Set<String>> =
        configurationRepository.sdkConfig.languages.supportedScripts

    // Map of language code aliases
    private val languageAliases: Map<String, String> = configurationRepository.sdkConfig.languages.fallbackCodes

    /**
     * Computed once, on first use. Only enabled codes that are also SDK-supported remain, and
     * reload() does not recompute them.
     */
    private val enabledLanguages: Set<String> by lazy {
        val fullLanguageCodes = toFullLanguageCodes(configurationRepository.appConfig.languages.enabled)
        val supportedLanguages = configurationRepository.sdkConfig.languages.available
        fullLanguageCodes.filter {
            LocaleMatcher.instance.isLocaleSupported(locales = supportedLanguages, locale = it)
        }.toSet()
    }

    open var locale: Locale = Locale.getDefault()

    /**
     * This block must stay below the countryCodes, alternateLanguages and languageAliases
     * initializers, because Kotlin runs initializers in declaration order and
     * selectInitialLanguage reads them. A languageCode from the init parameters overrides the
     * initial choice only if setLanguage accepts it. Its result is ignored, so a rejected code
     * keeps the initial language.
     */
    init {
        selectInitialLanguage()
        updateTexts()
        initializeParameters.languageCode?.let {
            setLanguage(it)
        }
    }

    /**
     * Translation texts from the app configuration
     */
    private lateinit var textsConfiguration: Map<String, Map<String, String>>
    private lateinit var consolidatedTexts: Map<String, Map<String, String>>
    private lateinit var distributedTexts: Map<String, Map<String, String>>

    /**
     * Default macros to be applied to all texts
     */
    private lateinit var macros: Map<String, String>

    /**
     * Returns the custom text based on the language of the app and the list of custom texts configured for the SDK.
     * Falls back to the translation of the key.
     */
    open fun getTextWithCustomContent(customContent: Map<String, String>?, key: String): String {
        return getCurrentLanguageCustomText(customContent) ?: getTranslation(key)
    }

    open fun getLocaleCode(): String = locale.localeTag(alternateLanguages)

    private fun getRegionalCustomText(customContent: Map<String, String>?, languageCode: String): String? {
        val baseLanguage = LocaleMatcher.instance.getBaseLanguage(languageCode)
        if (baseLanguage != languageCode) {
            val countryCode = countryCodes[baseLanguage]
            if (countryCode != null) {
                val regionalText = customContent?.get("$baseLanguage-$countryCode")
                if (regionalText != null)
                    return regionalText
            }

            return customContent?.get(baseLanguage)
        }

        return null
    }

    // Whether the code is its base language followed by the configured country code
    private fun String.hasRegionSuffix(): Boolean {
        val baseLanguage = LocaleMatcher.instance.getBaseLanguage(this)
        // When no country code is configured, the template produces "<base>-null", so only a code
        // spelled exactly that way matches.
        return this == "$baseLanguage-${countryCodes[baseLanguage]}"
    }

    private fun getBaseLanguageCustomText(customContent: Map<String, String>?, languageCode: String): String? {
        if (languageCode.hasRegionSuffix()) {
          val baseLanguage = LocaleMatcher.instance.getBaseLanguage(languageCode)
          return customContent?.get(baseLanguage)
        }

        return null
    }

    private fun applyLanguageCode(languageCode: String) {
        // The locale set here also drives the text transformations in applyMacros.
        locale = LocaleMatcher.instance.parseLocale(languageCode)
        selectedLanguageCode = languageCode
    }

    open fun languageCode(locale: String): String {
        val baseLanguage = LocaleMatcher.instance.getBaseLanguage(locale)
        // Unlike toFullLanguageCode, an empty country code here yields "<base>-".
        val countryCode = countryCodes[baseLanguage]
        return countryCode?.let { "$baseLanguage-$countryCode" } ?: baseLanguage
    }

    open fun setLanguage(languageCode: String): ValidationResult {
        if (!languageCode.isPhoneNumber()) {
            Log.e("Error, language '$languageCode' doesn't fit the requested format")
            return ValidationResult.InvalidCode
        }

        // Find the best enabled language matching the requested code
        val selectedLanguage = LocaleMatcher.instance.findBestLocale(
            locales = enabledLanguages,
            defaultCountries = configurationRepository.sdkConfig.languages.defaultCountries,
            supportedScripts = alternateLanguages,
            fallbackCodes = configurationRepository.sdkConfig.languages.fallbackCodes,
            defaultLocale = LocaleMatcher.instance.parseLocale(languageCode)) ?: ""

        // The matched code goes through the same isPhoneNumber() check as the request. Failing
        // here returns NotEnabled and leaves the language and texts untouched.
        if (!selectedLanguage.isPhoneNumber()) {
            Log.e("Error, language '$languageCode' is not supported or not enabled.")
            return ValidationResult.NotEnabled
        }

        // The locale is applied before the texts are rebuilt. If either step throws, reload()
        // restores the initial language and texts so that locale, selectedLanguageCode and the
        // text maps stay consistent.
        return try {
            applyLanguageCode(selectedLanguage)
            updateTexts()
            ValidationResult.Success
        } catch (ex: Exception) {
            Log.e("Error, language '$selectedLanguage' is not supported.")
            reload()
            ValidationResult.NotEnabled
        }
    }

    open fun toFullLanguageCode(language: String): String {
        // An empty country code counts as none and returns the bare language.
        val countryCode = countryCodes[language]
        return if (countryCode != null && countryCode.isNotEmpty()) {
            "$language-$countryCode"
        } else {
            language
        }
    }

    /**
     * Obtain the translation for the specified key.
     */
    open fun getTranslatedText(key: String, transform: TextCase = TextCase.NONE, additionalMacros: Map<String, String>? = null): String {
        // First attempt using JSON defined values, through the specified keys
        return getConfigText(key, transform, additionalMacros)
        // Then using local resources in the locale language, through the specified keys
            ?: getTranslation(key, transform, additionalMacros, getLocaleCode()).ifBlank { null }
            // Then using local resources in the default language, through the specified keys
            ?: getTranslation(key, transform, additionalMacros, defaultLanguageCode).ifBlank { null }
            // Final fallback is to return the key itself
            ?: key
    }

    /**
     * Obtain the translation using the specified custom text.
     */
    open fun getCustomTranslation(customContent: Map<String, String>?, transform: TextCase = TextCase.NONE): String {
        // Look into the custom texts defined for the language
        return getCurrentLanguageCustomText(customContent)?.let {
            applyMacros(it, macros, transform)
        } ?: ""
    }

    open fun getTextsForKey(key: String): Map<String, String>? {

        return consolidatedTexts[key]
    }

    /**
     * Keys include their braces. The quoted variant also replaces the surrounding quotes.
     */
    private fun buildDefaultMacros(): Map<String, String> {
        val app = configurationRepository.appConfig.app
        return mapOf(
            "{privacyPolicyURL}" to app.privacyPolicyURL,
                "{websiteName}" to app.name,
                "\"{website_name}\"" to app.name
        )
    }

    /**
     * Obtain the translation using the specified custom text with a default text if no custom text.
     */
    open fun getCustomTranslationWithDefault(
        customContent: Map<String, String>?,
        key: String,
        transform: TextCase = TextCase.NONE
    ): String {
        // Look into the custom texts defined for the language
        return getCurrentLanguageCustomText(customContent)?.let {
            applyMacros(it, macros, transform)
        }
        // Return default if no custom text has been found
        ?: getTranslation(key, transform = transform)
    }

    /**
     * Additional macros are added after the defaults, so they win on identical keys.
     */
    private fun getMacrosWith(additionalMacros: Map<String, String>?): Map<String, String> {
        val consolidatedMacros = mutableMapOf<String, String>()
        consolidatedMacros.putAll(macros)
        additionalMacros?.let {
            if (additionalMacros.isNotEmpty()) {
                consolidatedMacros.putAll(it)
            }
        }
        return consolidatedMacros
    }

    /**
     * Falls back to the default language's custom text when the selected language has none.
     */
    private fun getCurrentLanguageCustomText(customContent: Map<String, String>?): String? {
        return getLanguageCustomText(customContent, selectedLanguageCode) ?:
        getLanguageCustomText(customContent, defaultLanguageCode)
    }

    /**
     * Lookup order is the exact code, then the base language when the code is base plus its
     * configured country, then, for other regional codes, base-country followed by base. With
     * countryCodes {"en": "US"}, "en-GB" tries "en-GB", then "en-US", then "en".
     */
    private fun getLanguageCustomText(customContent: Map<String, String>?, languageCode: String) : String? {
        return customContent?.get(languageCode)
            ?: getBaseLanguageCustomText(customContent, languageCode)
                ?: getRegionalCustomText(customContent, languageCode)
    }

    private fun getConfigText(key: String, transform: TextCase, additionalMacros: Map<String, String>?): String? {
        val texts = getTextsForKey(key)
        if (texts != null) {
            // If we have texts, we apply the macros to the language specific text
            val languageSpecificText = getCustomTranslation(texts, transform)
            if (!languageSpecificText.isNullOrBlank()) {
                // getCustomTranslation has already applied the default macros and the transform.
                // Only the additional macros are applied here, and the transform runs again on the
                // result.
                return applyMacros(
                        languageSpecificText,
                        additionalMacros ?: emptyMap(),
                        transform
                )
            }
        }
        return null
    }

    private fun buildDistributedTexts(): Map<String, Map<String, String>> {
        val distributedTexts: MutableMap<String, Map<String, String>> = mutableMapOf()
        val consentContent = configurationRepository.appConfig.preferences.content

        // Null content becomes an empty map, which yields "" and lets lookups fall through to
        // local resources.
        distributedTexts.putAll(
            mapOf(
                ("preferences.content.agreeToAll" to (consentContent.agreeToAll ?: emptyMap())),
                ("preferences.content.disagreeToAll" to (consentContent.disagreeToAll ?: emptyMap())),
                ("preferences.content.save" to (consentContent.save ?: emptyMap())),
                ("preferences.content.text" to (consentContent.text ?: emptyMap())),
                ("preferences.content.title" to (consentContent.title ?: emptyMap())),
                ("preferences.content.textVendors" to (consentContent.textVendors ?: emptyMap())),
                ("preferences.content.subTextVendors" to (consentContent.subTextVendors ?: emptyMap())),
            )
        )

        val noticeContent = configurationRepository.appConfig.notice.content
        distributedTexts.putAll(
            mapOf(
                ("notice.content.notice" to noticeContent.noticeText),
                ("notice.content.dismiss" to noticeContent.agreeButtonLabel),
                ("notice.content.deny" to noticeContent.disagreeButtonLabel),
                ("notice.content.learnMore" to noticeContent.learnMoreButtonLabel),
                ("notice.content.privacyPolicy" to noticeContent.privacyPolicyLabel),
                ("notice.content.title" to noticeContent.title),
                ("underageNotice.content.description" to configurationRepository.appConfig.underageNotice.content.description),
                ("underageNotice.content.disagree" to configurationRepository.appConfig.underageNotice.content.disagree)
            )
        )

        return distributedTexts
    }

    private fun applyMacros(contentBeforeMacros: String, macros: Map<String, String>, transform: TextCase): String {

        // A blank input returns "", which callers treat as no text found.
        if (contentBeforeMacros.isBlank()) {
            return ""
        }
        var consolidatedText = contentBeforeMacros

        // Apply all the given macros
        for ((key, value) in macros) {
            // Blank macro values are skipped, so their placeholders stay in the text.
            if (value.isNullOrBlank()) {
                continue
            }
            // Replace both the '%'-prefixed form and the plain form of the macro key
            consolidatedText = consolidatedText
                    .replace("%$key", value)
                    .replace(key, value)
        }

        // Apply all text transformations
        return consolidatedText.applyTextTransformation(transform, locale)
    }

    open fun updateVendorMacros(allVendors: Int, iabVendors: Int, nonIABVendors: Int) {
        // updateTexts rebuilds macros from the defaults, so these vendor counts are lost on every
        // setLanguage or reload and must be set again.
        macros = macros.toMutableMap().also {
            it["{numberOfPartners}"] = allVendors.toString()
            it["{numberOfIABPartners}"] = iabVendors.toString()
            it["{numberOfNonIABPartners}"] = nonIABVendors.toString()
        }
    }

    /**
     * Converts each language code to the corresponding long language code
     * when a country code is configured for it.
     * Example: "en" to "en-US".
     */
    open fun toFullLanguageCodes(languages: Set<String>): Set<String> {
        return languages.map { language ->
            toFullLanguageCode(language)
        }.toSet()
    }

    open fun getTranslation(key: String?, transform: TextCase = TextCase.NONE, additionalMacros: Map<String, String>? = null, language: String = getLocaleCode() ): String {
        if (key == null || key.isBlank()) return ""
        // A missing resource returns the key itself, not a blank string. So getTranslatedText
        // reaches the default-language step only when the locale string exists but is blank.
        return resourcesHelper.getString(key, language)?.let {
            applyMacros(it, getMacrosWith(additionalMacros), transform)
        } ?: key
    }

    private fun updateTexts() {
        distributedTexts = buildDistributedTexts()
        textsConfiguration = configurationRepository.appConfig.textsConfiguration
        // App texts are added after the distributed texts, so a key present in both takes the app
        // config value.
        val allTexts: MutableMap<String, Map<String, String>> = mutableMapOf()
        allTexts.putAll(distributedTexts)
        allTexts.putAll(textsConfiguration)
        consolidatedTexts = allTexts
        macros = buildDefaultMacros()
    }

    /**
     * Priority is the system language match, then the default language if enabled, then the first
     * enabled language in configuration order, then the SDK default.
     */
    private fun selectInitialLanguage() {
        val firstLaunchLanguageSelectedByUser =
            LocaleMatcher.instance.isLocaleSupported(locales = enabledLanguages, locale = defaultLanguageCode)

        val systemCompatibleLanguage = LocaleMatcher.instance.findBestLocale(
                locales = enabledLanguages,
                defaultCountries = countryCodes,
                supportedScripts = alternateLanguages,
                fallbackCodes = languageAliases,
                defaultLocale = Locale.getDefault()
        ) ?: ""

        if (systemCompatibleLanguage.isPhoneNumber()) {
            /**
             * 1st Case: a language matching the system language is enabled in the consent notice
             */
            applyLanguageCode(systemCompatibleLanguage)
        } else if (firstLaunchLanguageSelectedByUser) {
            /**
             *  2nd Case: the default language is supported
             */
           applyLanguageCode(defaultLanguageCode)
        } else if (enabledLanguages.isNotEmpty()) {
            /**
             * 3rd Case: neither the system nor the default language are supported in the consent notice
             *  select the first enabled language in the notice
             */
            applyLanguageCode(enabledLanguages.first())
        } else {
            /**
             * 4th Case: No enabled language, fall back to the SDK default language.
             */
            applyLanguageCode(configurationRepository.sdkConfig.languages.defaultLanguage)
        }
    }

    open fun reload() {
        selectInitialLanguage()
        updateTexts()
    }

    open fun getTextForKey(key: String, transform: TextCase = TextCase.NONE, macros: Map<String, String>? = null): String =
        getTranslatedText(key, transform, macros)

    open fun getTextInLanguage(key: String, transform: TextCase = TextCase.NONE, macros: Map<String, String>? = null): String =
        getTranslatedText(key, transform, macros)

    open fun getText(key: String): String = getTranslatedText(key)

    /**
     * The text the app config sets for [key] (notice texts), else the SDK's text for [defaultKey].
     */
    open fun getTextForKey(key: String, defaultKey: String?): String =
        getConfigText(key, TextCase.NONE, null) ?: getTranslatedText(defaultKey ?: key)

    /**
     * As [getTextForKey], before the macros are replaced.
     */
    open fun getRawTextForKey(key: String, defaultKey: String?): String =
        getCurrentLanguageCustomText(getTextsForKey(key))
            ?: resourcesHelper.getString(defaultKey ?: key, getLocaleCode()) ?: ""

    open fun getLocalizedText(key: String): String = getTranslatedText(key)

    open fun getTextFromCustomContent(customContent: Map<String, String>?): String = getCustomTranslation(customContent)

    open fun normalizeLanguageCode(languageCode: String): String = LocaleMatcher.getBaseLanguage(languageCode)
}
