/*
 * Shows a title item's title, list description and vendor count in the row's three text views.
 */
package io.didomi.sdk

internal class TitleViewHolder3(private val binding: TitleBinding) : BindingViewHolder4(binding) {

    fun bindTitle(title: ListItem3.Title) {
        binding.titleText.text = title.title
        binding.descriptionText.text = title.listDescription
        binding.vendorsCountText.text = title.vendorsCount
    }
}
