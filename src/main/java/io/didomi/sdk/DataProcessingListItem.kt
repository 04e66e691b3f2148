package io.didomi.sdk

/**
 * Rows of the TV vendor's data processing screen (VendorAdditionalInfoAdapter): type is the view
 * type (1 header, 2 title, 3 description, 4 footer), id the stable id.
 */
internal sealed class DataProcessingListItem(val type: Int) {
    open val id: Long get() = type.toLong()

    class Header : DataProcessingListItem(1)

    class VendorAdditionalInfoTitle(
        val title: String,
        val description: String,
        val isIabtcfTagVisible: Boolean
    ) : DataProcessingListItem(2)

    class VendorAdditionalInfoDescription(
        val title: String,
        val description: String?
    ) : DataProcessingListItem(3) {
        override val id: Long get() = (3 + title.hashCode()).toLong()
    }

    class Footer : DataProcessingListItem(4)
}
