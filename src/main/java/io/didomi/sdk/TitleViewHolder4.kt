/*
 * Holds a title row and copies a DescriptionItem title's text into its text view.
 */
package io.didomi.sdk

internal class TitleViewHolder4(
    private val binding: TvPurposeAdditionalInfoTitleBinding
) : BindingViewHolder5(binding) {

    fun bindTitle(title: DescriptionItem.Title) {
        binding.textCtvPurposeAdditionalInfoTitle.text = title.title
    }
}
