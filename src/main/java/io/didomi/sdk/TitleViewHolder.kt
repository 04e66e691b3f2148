package io.didomi.sdk

internal class TitleViewHolder(private val binding: TvVendorTitleBinding) : BindingViewHolder<ListItem.TitleItem>(binding) {
    /**
     * Shows the title item's text; nothing else is bound.
     */
    override fun bind(title: ListItem.TitleItem) {
        binding.title.apply {
            text = title.text
        }
    }
}
