package io.didomi.sdk

/**
 * A section title of the TV vendor detail (categories of data, settings).
 */
internal class VendorSectionTitleViewHolder(
    private val binding: HolderTvVendorDetailSectionTitleBinding
) : BaseBindingViewHolder2(binding) {

    fun bind(sectionTitle: ListItem4.SectionTitleItem) {
        binding.textCtvVendorDetailSectionTitle.text = sectionTitle.text
    }
}
