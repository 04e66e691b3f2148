/*
 * Binds a vendor additional info title item, setting the title and description and showing
 * textCtvVendorAdditionalInfoIabtcfTag only when isIabtcfTagVisible is true.
 */
package io.didomi.sdk

import android.view.View

internal class VendorItemViewHolder(
    private val binding: TitleBinding2
) : BaseBindingViewHolder(binding) {

    fun bind(item: DataProcessingListItem.VendorAdditionalInfoTitle) {
        binding.title.text = item.title
        binding.textCtvVendorAdditionalInfoIabtcfTag.visibility = if (item.isIabtcfTagVisible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden tag takes no layout space.
            View.GONE
        }

        binding.description.text = item.description
    }
}
