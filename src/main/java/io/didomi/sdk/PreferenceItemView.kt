package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * Item view displaying a themed text
 */
internal class PreferenceItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * The inflated layout is attached as a child of this LinearLayout.
     */
    private val binding = PreferenceItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Bind the view with the given text, theme and accessibility description
     *
     * Accessibility description is optional and only used as an override
     * for the original [UserInfoItemDisplay.text]
     */
    fun bindItem(item: UserInfoItemDisplay, theme: TextTheme) {
        with(binding.textView) {
            applyTheme(theme)
            text = item.text

            // Only a non-null description is applied; otherwise the item's text is used as-is.
            item.accessibilityDescription?.let {
                setAccessibilityProperties(label = it)
            }
        }
    }
}
