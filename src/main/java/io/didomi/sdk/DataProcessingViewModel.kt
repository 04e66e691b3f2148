/*
 * Supplies display texts for one selected data processing item. Each property reads selectedItem
 * or the translation manager on every access, so the values follow changes to selectedItem.
 */
package io.didomi.sdk

import androidx.lifecycle.ViewModel

internal open class DataProcessingViewModel(
    private val configurationRepository: ConfigRepository,
    private val eventsRepository: EventsRepository,
    val logoProvider: LogoProvider,
    val languagesHelper: TranslationManager
) : ViewModel() {

    /**
     * Must be assigned before any item-based property is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedItem: DataProcessing

    fun buildButtonLabels() = AccessibilityInfo(
        label = languagesHelper.getTextForKey("close"),
        actionDescription = languagesHelper.getTextForKey("go_back_to_purposes_list")
    )

    val headerTitle: String
        get() = ConsentStrings.instance.build(configurationRepository, languagesHelper)

    val itemName: String
        get() = selectedItem.name.trim()

    val descriptionText: String
        get() = selectedItem.description

    val legalDescriptionText: String
        get() = selectedItem.descriptionLegal.listTextToSpanned().toString()

    /**
     * Each URL is trimmed, and a null illustration list yields an empty list.
     */
    val illustrationUrls: List<String>
        get() = selectedItem.illustrations?.map { it.trim() } ?: listOf()

    open val illustrationExplanation: String
        get() = languagesHelper.getTextForKey("purpose_illustration_explanation")

    val policyLink: String
        get() = ConsentStrings.buildPolicyLink(configurationRepository, languagesHelper)
}
