/*
 * A selectable list item of type CategoryHeader whose equality and hash depend only on its two
 * labels.
 */
package io.didomi.sdk

internal class PurposeCategoryHeader(
    val titleLabel: String,
        val descriptionLabel: String
) : ListItem {
    override val type: ListItem.ItemType
        get() = ListItem.ItemType.CategoryHeader

    override val isSelectable: Boolean
        get() = true

    /**
     * Every header reports the same id, -1, so the id cannot tell headers apart.
     */
    override val id: Long get() {
        return -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeCategoryHeader) return false

        if (titleLabel != other.titleLabel) return false
        if (descriptionLabel != other.descriptionLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleLabel.hashCode()
        // Combines both labels with the usual 31 multiplier, matching the fields equals compares.
        result = 31 * result + descriptionLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurposeDisplayCategoryHeader(titleLabel=$titleLabel, descriptionLabel=$descriptionLabel)"
    }
}
