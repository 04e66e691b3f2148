/*
 * Fills a section-title row from a device storage disclosure title item: the divider shows only
 * when the item asks for one, and the text is copied as given.
 */
package io.didomi.sdk

import android.view.View

internal class DeviceStorageDisclosureViewHolder(
    private val binding: HolderTvVendorDetailSectionTitleBinding
) : BaseBindingViewHolder2(binding) {

    fun bind(deviceStorageDisclosureTitle: ListItem4.DeviceStorageDisclosureTitleItem) {
        binding.viewCtvVendorDetailSectionTitleDivider.visibility = if (deviceStorageDisclosureTitle.hasDivider) View.VISIBLE else View.GONE
        binding.textCtvVendorDetailSectionTitle.text = deviceStorageDisclosureTitle.text
    }
}
