/*
 * Puts a content item's list text directly into the row's root text view.
 */
package io.didomi.sdk

internal class TextContentViewHolder(private val binding: TvPurposeVendorsContentBinding) :
    BindingViewHolder(binding) {

    fun bind(content: ListItem3.Content) {
        binding.root.text = content.list
    }
}
