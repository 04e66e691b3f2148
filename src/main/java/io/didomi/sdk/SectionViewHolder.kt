/*
 * Shows a list section's text on the root view of its binding.
 */
package io.didomi.sdk

internal class SectionViewHolder(private val binding: TvVendorSectionBinding) : BindingViewHolder(binding) {
    fun bind(section: ListItem2.Section) {
        binding.root.apply {
            text = section.text
        }
    }
}
