package io.didomi.sdk

class TextContentViewHolder(private val binding: TvPurposeVendorsContentBinding) :
    BindingViewHolder<TvPurposeVendorsContentBinding>(binding) {

    fun bind(content: ListItem.ContentItem) {
        // The binding root is itself the text view, so no child view is looked up.
        binding.root.text = content.list
    }
}
