/*
 * Shows a description list item's text on the binding's root view.
 */
package io.didomi.sdk

internal class DescriptionViewHolder2(
    private val binding: DescriptionItemBinding
) : BindingViewHolder(binding) {

    fun bind(description: ListItem2.Description) {
        binding.root.text = description.text
    }
}
