/*
 * Shows a list title's text in the title view of its binding.
 */
package io.didomi.sdk

internal class TitleViewHolder(private val binding: TvVendorTitleBinding) : BindingViewHolder(binding) {
    fun bind(title: ListItem2.Title) {
        binding.title.apply {
            text = title.text
        }
    }
}
