/*
 * Binds a vendor additional-info description row: the title always shows, while the value view is
 * hidden when the description is null or blank.
 */
package io.didomi.sdk

import androidx.core.view.isVisible

internal class ItemViewHolder(private val binding: DescriptionBinding) :
    BaseBindingViewHolder(binding) {

    fun bind(item: DataProcessingListItem.VendorAdditionalInfoDescription) {
        binding.itemTitle.text = item.title
        with(binding.itemValue) {
            text = item.description
            isVisible = !item.description.isNullOrBlank()
        }
    }
}
