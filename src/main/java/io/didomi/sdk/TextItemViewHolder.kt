/*
 * Binds a storage disclosure list item's text into its text view.
 */
package io.didomi.sdk

internal class TextItemViewHolder(
    private val binding: SdkStorageDisclosureItemBinding
) : BindingViewHolder2(binding) {

    fun bind(item: ListItem2.SdkStorageDisclosureItem) {
        binding.textView.text = item.text
    }
}
