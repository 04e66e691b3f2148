package io.didomi.sdk

/**
 * The title row of the TV purpose partners list: purpose and legal basis, description, count.
 */
internal class TVPurposeVendorsTitleViewHolder(private val binding: TitleBinding) : BindingViewHolder(binding) {

    fun bindTitle(title: ListItem3.Title) {
        binding.titleText.text = title.title
        binding.descriptionText.text = title.listDescription
        binding.vendorsCountText.text = title.vendorsCount
    }
}
