/*
 * List item that carries a localized label and an optional accessibility label for the SDK storage
 * disclosure row. Its id is the fixed value -7, its type is SdkStorageDisclosure, and it is
 * selectable. equals and hashCode compare only label and accessibilityLabel, so two instances with
 * the same texts are equal.
 */
package io.didomi.sdk

/**
 * @param label Text of the disclosure (localized)
 * @param accessibilityLabel Accessibility text of the disclosure (localized)
 */
internal class PurposeSdkStorageDisclosure(
    private val label: String,
    private val accessibilityLabel: String?
) : ListItem {

    override val id = -7L

    override val type = ListItem.ItemType.SdkStorageDisclosure

    override val isSelectable = true

    fun getLabel() = label

    fun getAccessibilityLabel() = accessibilityLabel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeSdkStorageDisclosure) return false

        if (label != other.label) return false
        if (accessibilityLabel != other.accessibilityLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // A null accessibility label contributes 0 to the hash.
        result = 31 * result + (accessibilityLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurposeDisplaySdkStorageDisclosure(" +
                "label=$label, " +
                "accessibilityLabel=$accessibilityLabel" +
                ")"
    }
}
