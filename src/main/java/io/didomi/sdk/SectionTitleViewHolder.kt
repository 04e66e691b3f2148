package io.didomi.sdk

/**
 * A view holder which displays the title of a section.
 */
internal class SectionTitleViewHolder(private val binding: TvPurposeSectionBinding) :
    BindingViewHolder(binding) {

    fun bind(section: ListItem2.Section) {
        // The binding root is itself the text view.
        binding.root.text = section.text
    }
}
