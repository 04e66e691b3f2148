package io.didomi.sdk

/**
 * Acts as a data class for a footer row with a vendor type.
 */
internal class PurposeDisplayFooterVendor(private val label: String) : TitledItem {
    /**
     * Fixed id shared by every instance.
     */
    override val id: Long = -5L

    override val type: ListItem.ItemType = ListItem.ItemType.VendorButton

    override val title: String
        get() = label

    /**
     * No matter what, a footer is always selectable.
     */
    override val isSelectable: Boolean = true

    /**
     * Equality and hash use only the label, so two footers with the same label compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeDisplayFooterVendor) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "PurposeDisplayFooterVendor(label=$label)"
    }
}
