package io.didomi.sdk

/**
 * A view holder to show a title.
 */
internal class TitleViewHolder2(private val binding: ItemTitleBinding) :
    BindingViewHolder2(binding) {

    /**
     * Text is replaced on every bind, so a recycled view shows the current title.
     */
    fun bindTitle(title: ListItem2.Title) {
        binding.titleView.text = title.text
    }
}
