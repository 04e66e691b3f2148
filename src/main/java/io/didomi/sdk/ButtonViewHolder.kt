/*
 * Binds a titled item to a footer button: after the base themed bind, the title serves as both
 * accessibility label and text, with outlined accent-colored styling.
 */
package io.didomi.sdk

internal class ButtonViewHolder(
    private val binding: PurposeFooterBinding,
    private val themeProvider: ThemeProvider
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: TitledItem) {
        super.bind(data)
        val button = binding.root
        button.setAccessibilityProperties(data.title, data.title)
        button.applyOutlinedTheme(themeProvider.viewHelper.getPreferencesListAccentColor())
        button.text = data.title
    }

    companion object
}
