package io.didomi.sdk

internal class SectionViewHolder(private val binding: TvVendorSectionBinding) : BindingViewHolder<ListItem.SectionItem>(binding) {
    override fun bind(section: ListItem.SectionItem) {
        // The section layout's root itself is the text view being set.
        binding.root.apply {
            text = section.text
        }
    }
}
