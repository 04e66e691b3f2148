package io.didomi.sdk

import java.util.Locale

/**
 * Converts the locale to a language tag: "language-script" when the script is supported for the
 * language, otherwise "language-country", or the language alone when there is no country.
 */
internal fun Locale.localeTag(supportedScripts: Map<String, Set<String>>): String {
    // A blank language yields an empty tag, whatever the script or country.
    if (language.isBlank()) return ""
    // Script takes precedence over country when listed for the language.
    if (!script.isBlank() && supportedScripts[language]?.contains(script) == true) {
        return "$language-$script"
    }

    return if (country.isNotBlank()) "$language-$country" else language
}
