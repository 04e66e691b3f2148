package io.didomi.sdk

import android.view.View

internal class DeviceStorageDisclosureViewHolder(
    private val binding: HolderTvVendorDetailSectionTitleBinding
) : BaseBindingViewHolder2(binding) {

    fun bind(deviceStorageDisclosureTitle: TvVendorDetailItem.DeviceStorageDisclosureTitleItem) {
        // GONE rather than INVISIBLE, so a hidden divider takes no layout space.
        binding.divider.visibility = if (deviceStorageDisclosureTitle.hasDivider) View.VISIBLE else View.GONE
        binding.titleText.text = deviceStorageDisclosureTitle.text
    }
}
