/*
 * Puts an additional description's text in the root view and makes it focusable.
 */
package io.didomi.sdk

internal class DescriptionViewHolder3(
    private val binding: DescriptionItemBinding
) : BindingViewHolder(binding) {

    fun bind(description: DescriptionItem.AdditionalDescription) {
        binding.root.text = description.text
        binding.root.isFocusable = true
    }
}
