/*
 * Data for the additional data processing list row: a section description, an accessibility action
 * text and a list of named processing entries.
 */
package io.didomi.sdk

/**
 * The purpose additional data processing item
 */
internal data class PurposeDisplayAdditionalDataProcessing(
    val sectionDescription: String,
    val dataProcessingAccessibilityAction: String,
    val dataProcessingList: List<DataProcessingItem>
) : ListItem {

    data class DataProcessingItem(
        val name: CharSequence,
        val dataProcessing: DataProcessing
    )

    /**
     * The fixed id -4 marks this row apart from other list items.
     */
    override val id: Long = -4
    override val type = ListItem.ItemType.AdditionalDataProcessing
    override val isSelectable: Boolean = true
}
