/*
 * Matches locale strings against a set of supported ones. Two tags count as equal when they match
 * case-insensitively after every separatorRegex match is turned into a hyphen. findBestLocale
 * picks an entry for a device Locale by trying, in order, the full tag from localeTag, then a
 * language-country pair, then a fallback code, and finally an entry equal to the bare language. It
 * returns null when nothing fits. The object holds no state.
 */
package io.didomi.sdk

import java.util.Locale

internal object LocaleMatcher {
    val instance get() = this

    fun isLocaleSupported(locales: Set<String>?, locale: String?): Boolean {
        // Null, empty or blank input returns false instead of throwing.
        if (locales.isNullOrEmpty() || locale.isNullOrBlank()) {
            return false
        }
        return locales.any { isSameLocale(it, locale) }
    }

    fun isSameLocale(locale1: String?, locale2: String?): Boolean {
        if (locale1.isNullOrBlank() || locale2.isNullOrBlank()) {
            return false
        }
        // Case 1: Simple case-insensitive comparison
        if (locale1.equals(locale2, ignoreCase = true)) {
            return true
        }
        // Case 2: Normalize the separators and try again
        return RegexPatterns.separatorRegex.replace(locale1, "-").equals(RegexPatterns.separatorRegex.replace(locale2, "-"), ignoreCase = true)
    }

    fun findBestLocale(
        locales: Set<String>,
        defaultCountries: Map<String, String>,
        supportedScripts: Map<String, Set<String>>,
        fallbackCodes: Map<String, String>,
        defaultLocale: Locale?,
    ): String? {
        // With a null defaultLocale all three values stay null, and the check below returns before
        // they are used.
        val baseLanguage = defaultLocale?.language
        val defaultCountry = baseLanguage?.let { defaultCountries[it] }
        val fallbackCode = baseLanguage?.let { fallbackCodes[it] }

        // If no locales in the input or no default locale, we can't find a match
        if (locales.isEmpty() || defaultLocale == null) {
            return null
        }

        // First check for an exact match
        if (locales.isNotEmpty()) {
            // Returns the set's own entry rather than the computed tag, so the caller gets the
            // set's spelling and case.
            if (locales.any { isSameLocale(it, defaultLocale.localeTag(supportedScripts)) }) {
                return locales.firstOrNull { isSameLocale(it, defaultLocale.localeTag(supportedScripts)) }
            }
        }

        // Then check for language-country match
        if (defaultCountries.isNotEmpty() && !defaultCountry.isNullOrBlank()) {
            // For example, language "pt" with defaultCountries["pt"] = "BR" tries "pt-BR". That
            // built string is returned, not the set's entry.
            val languageCountry = "$baseLanguage-$defaultCountry"
            if (isLocaleSupported(locales, languageCountry)) {
                return languageCountry
            }
        }

        // Then check for the fallback code
        if (!fallbackCode.isNullOrBlank() && isLocaleSupported(locales, fallbackCode)) {
            return fallbackCode
        }

        // Then check for a match with the base language
        return findMatchingLocale(locales, defaultLocale.language)
    }

    fun getBaseLanguage(locale: String): String {
        // Keeps the text before the first separator match. A string with no match comes back
        // whole, and the split always yields at least one element, so index 0 exists.
        return RegexPatterns.separatorRegex.split(locale, 0)[0]
    }

    private fun findMatchingLocale(locales: Set<String>, locale: String): String? {
        // Only an entry equal to the bare language matches, so a set holding just "en-US" gives
        // null for "en".
        return locales.firstOrNull { it.equals(getBaseLanguage(locale), ignoreCase = true) }
    }

    fun parseLocale(language: String?): Locale {
        if (!language.isPhoneNumber()) {
            return Locale.getDefault()
        }
        return if (RegexPatterns.separatorRegex.containsMatchIn(language as String)) {
            val elements: List<String> = RegexPatterns.separatorRegex.split(language, 0)
            buildLocale(elements[0].lowercase(Locale.ENGLISH), elements[1])
        } else {
            Locale(language)
        }
    }

    private fun buildLocale(language: String, complement: String): Locale =
        when {
            complement.isValidEmail() -> Locale(language, complement.uppercase(Locale.ENGLISH))
            complement.isNumericPattern() -> Locale.Builder()
                .setLanguage(language)
                .setScript(complement.capitalizeAbbreviation())
                .build()
            else -> Locale(language)
        }
}
