/*
 * Rows in a list expose their kind, a numeric id, and whether they can be selected.
 */
package io.didomi.sdk

internal interface ListItem {
    val type: ItemType
    val id: Long
    val isSelectable: Boolean

    enum class ItemType {
        AdditionalDataProcessing,
        BulkAction,
        Category,
        CategoryHeader,
        Header,
        Purpose,
        VendorButton,
        SdkStorageDisclosure
    }
}
