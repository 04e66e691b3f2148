/*
 * Shows a description item's text by setting it on the bound root view.
 */
package io.didomi.sdk

internal class DescriptionViewHolder(private val binding: TvPurposeDescriptionBinding) : BindingViewHolder(binding) {
    fun setDescription(description: ListItem2.Description) {
        binding.root.text = description.text
    }
}
