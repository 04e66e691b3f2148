package io.didomi.sdk

/**
 * Texts of the preferences screens that are built from the configuration and the translations.
 */
internal object ConsentStrings {
    val instance get() = this

    /** Header text shown where the app's logo is not available: the app's name. */
    fun build(configurationRepository: ConfigRepository, languagesHelper: TranslationManager): String =
        configurationRepository.appConfig.app.name.ifBlank { languagesHelper.getTextForKey("our_partners_title") }

    /** Explanation of the purposes the vendors list is filtered by. */
    fun create(configurationRepository: ConfigRepository, languagesHelper: TranslationManager): String =
        languagesHelper.getTextForKey("purpose_vendors_description")

    /** Explanation of legitimate interest, shown above the vendors that rely on it. */
    fun getText(configurationRepository: ConfigRepository, languagesHelper: TranslationManager): String =
        languagesHelper.getTextForKey("legitimate_interest_summary")

    /** Link to the app's privacy policy. */
    fun buildPolicyLink(configurationRepository: ConfigRepository, languagesHelper: TranslationManager): String =
        "<a href=\"${configurationRepository.appConfig.app.privacyPolicyURL}\">${languagesHelper.getTextForKey("privacy_policy")}</a>"
}

/**
 * Lists of texts as the screens show them.
 */
internal object TextFormatter {
    val instance get() = this

    fun join(items: List<String>): String = items.joinToString("\n")

    fun format(purposes: List<io.didomi.sdk.models.InternalPurpose>): String = purposes.joinToString(", ") { it.name }
}
