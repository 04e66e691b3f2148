/*
 * Binds a preferences header item into a themed list row made of a title, a description and a
 * user-info button, each styled through the shared theme provider.
 */
package io.didomi.sdk

import android.view.View

internal class PreferencesHeaderViewHolder(
    themeProvider: ThemeProvider,
    private val binding: VendorsHeaderBinding
) : ThemedViewHolder(themeProvider, binding) {

    fun bindHeader(header: PreferencesItem.HeaderItem, userInfoCallback: () -> Unit) {
        super.bind(header)

        binding.title.let { textView ->
            textView.sendFocusEvent()
            textView.applyTextStyle(TextStyleType.PREFERENCES_TITLE, themeProvider)
            textView.text = header.title
            // A header without a title hides the title view entirely, so an empty text view takes
            // no layout space.
            val invisible = textView.text.isNullOrBlank()
            textView.visibility = if (invisible) View.GONE else View.VISIBLE
        }

        binding.description.let { textView ->
            textView.applyTextStyle(TextStyleType.PREFERENCES_DESCRIPTION, themeProvider)
            // The description is optional; a null description leaves the text empty, which the
            // check below then hides, and list indents come from the theme's view helper.
            textView.text = header.description?.applyListIndents(themeProvider.viewHelper.getListIndent())
            val invisible = textView.text.isNullOrBlank()
            textView.visibility = if (invisible) View.GONE else View.VISIBLE
        }

        binding.userInfoButton.let { button ->
            button.applyAccessibility(header.accessibility)
            button.applyOutlinedTheme(themeProvider.viewHelper.getOutlinedTheme())
            button.setOnClickListener { view -> onButtonClicked(userInfoCallback, view) }
            button.text = header.buttonText
        }

        itemView.clearContentInfo()
    }

    /**
     * The click only runs the caller's callback; the clicked view is passed in but not used.
     */
    private fun onButtonClicked(userInfoCallback: () -> Unit, view: View) {
        userInfoCallback.invoke()
    }
}
