/*
 * Supplies the localized texts and the list of stored keys for a storage disclosure screen, and
 * passes on the shared LogoProvider. Every disclosure item pairs a storage key with the same
 * maximum-duration text. That text is built from the configured cookieMaxAge using DateFormatter
 * and a translation macro. The two configuration checks that decide the optional keys are
 * evaluated lazily, once per view model.
 */
package io.didomi.sdk

import androidx.lifecycle.ViewModel

internal open class StorageDisclosureViewModel(
    private val configurationRepository: ConfigRepository,
    private var languagesHelper: TranslationManager,
    private val logoProvider: LogoProvider,
) : ViewModel() {
    private val tcfEnabled = lazy {
        configurationRepository.hasPurposes()
    }

    private val gppEnabled = lazy {
        configurationRepository.hasConsentString()
    }

    fun getDisclosureTitle(): String =
        languagesHelper.getTextForKey("sdk_storage_disclosure_title")

    fun getDisclosureDescription(): String =
        languagesHelper.getTextForKey("sdk_storage_disclosure_description")

    /**
     * Retrieves the localized strings for accessibility
     */
    fun getButtonLabels() = AccessibilityInfo(
        label = languagesHelper.getTextForKey("close"),
        actionDescription = languagesHelper.getTextForKey("go_back_to_purposes_list"),
    )

    private fun isTcfEnabled() = tcfEnabled.value

    private fun isGppEnabled() = gppEnabled.value

    /**
     * The duration formatted from cookieMaxAge replaces the "{duration}" macro in the translated
     * template.
     */
    private fun getStorageMaxDurationText(): String {
        val cookieMaxAge = configurationRepository.appConfig.app.cookieMaxAge

        val formattedDuration = DateFormatter.formatDuration(
            languagesHelper,
            cookieMaxAge,
        )

        return languagesHelper.getTextForKey(
            "sdk_storage_max_duration",
            macros = mapOf(
                "{duration}" to formattedDuration,
            ),
        )
    }

    fun getLogoProvider(): LogoProvider {
        return logoProvider
    }

    /**
     * Always holds the TCF string key and the regulation's token key. The regulation's dcs key is
     * added when hasPurposes() is true, and the GPP key when hasConsentString() is true, giving
     * two to four entries. For example, when both checks are true the list has four pairs that all
     * share one duration text.
     */
    fun getDisclosureItems(): List<Pair<String, String>> {
        val items = mutableListOf<Pair<String, String>>()
        val storageDuration = getStorageMaxDurationText()

        items.add(Pair("IABTCF_TCString", storageDuration))
        items.add(Pair(configurationRepository.regulation.tokenKey, storageDuration))
        if (isTcfEnabled()) items.add(Pair(configurationRepository.regulation.dcsKey, storageDuration))
        if (isGppEnabled()) items.add(Pair("IABGPP_HDR_GppString", storageDuration))

        return items
    }
}
