/*
 * Binds a purpose category header row. The title and the description are each shown only when
 * their label is not blank. The theme text style is applied before the text is set. Content info
 * is then cleared on the row view.
 */
package io.didomi.sdk

import androidx.core.view.isVisible

internal class PreferenceViewHolder(private val binding: PurposeCategoryHeaderBinding, private val themeProvider: ThemeProvider) : ThemedViewHolder2(binding, themeProvider) {
    fun bind(data: PurposeCategoryHeader) {
        super.bind(data)
        binding.textHolderPurposeCategoryName.apply {
            // A blank label such as "  " hides the view and skips both styling and text, so a
            // reused view keeps its earlier text while hidden.
            isVisible = if (data.titleLabel.isNotBlank()) {
                applyTextStyle(TextStyleType.PREFERENCES_TITLE, themeProvider)
                text = data.titleLabel
                true
            } else {
                false
            }
        }
        binding.textHolderPurposeCategoryDescription.apply {
            isVisible = if (data.descriptionLabel.isNotBlank()) {
                applyTextStyle(TextStyleType.PREFERENCES_DESCRIPTION, themeProvider)
                text = data.descriptionLabel
                true
            } else {
                false
            }
        }
        itemView.clearContentInfo()
    }

    companion object
}
