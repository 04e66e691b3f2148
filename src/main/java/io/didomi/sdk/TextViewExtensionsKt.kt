/*
 * Styles TextViews from theme values. applyTextStyle picks colors, sizes, fonts and alignment by
 * TextStyleType, and applyTheme applies a TextTheme's background, color and typeface. The title
 * and description styles share applyAlignment, which sets gravity and, for justified text, calls
 * shrinkOnLayout.
 */
package io.didomi.sdk

import android.graphics.Typeface
import android.widget.TextView

/**
 * Apply a [TextStyleType] to this view.
 *
 * @param type one of the member of [TextStyleType]
 * @param themeProvider the [ThemeProvider] to use to fetch style values
 */
internal fun TextView.applyTextStyle(
    type: TextStyleType,
    themeProvider: ThemeProvider
) {
    // The when covers every TextStyleType. PRIMARY and SECONDARY change only the text color and
    // leave size, font and alignment as they were.
    when (type) {
        TextStyleType.PRIMARY -> {
            setTextColor(themeProvider.disabledColor)
        }
        TextStyleType.SECONDARY -> {
            setTextColor(themeProvider.lightShade)
        }
        TextStyleType.NOTICE_TITLE -> {
            // Alignment is set before color, size and typeface. The font family passed here tells
            // shrinkOnLayout whether a custom font is in use.
            applyAlignment(
                themeProvider.linkLayout.titleAlignment,
                themeProvider.linkLayout.titleFontFamily
            )
            setTextColor(themeProvider.linkLayout.titleTextColor)
            setTextSize(themeProvider.linkLayout.titleTextSize)
            typeface = themeProvider.linkLayout.titleFontFamily
        }
        TextStyleType.NOTICE_DESCRIPTION -> {
            applyAlignment(
                themeProvider.linkLayout.descriptionAlignment,
                themeProvider.linkLayout.descriptionFontFamily
            )
            setTextColor(themeProvider.linkLayout.descriptionTextColor)
            setTextSize(themeProvider.linkLayout.descriptionTextSize)
            typeface = themeProvider.linkLayout.descriptionFontFamily
            // The link color is set only when the theme reports link text; otherwise the view
            // keeps its current link color.
            if (themeProvider.hasLinkText) {
                setLinkTextColor(themeProvider.secondaryStrokeColor)
            }
        }
        TextStyleType.PREFERENCES_TITLE -> {
            applyAlignment(
                themeProvider.viewHelper.titleAlignment,
                themeProvider.viewHelper.titleFontFamily
            )
            setTextColor(themeProvider.viewHelper.titleTextColor)
            setTextSize(themeProvider.viewHelper.titleTextSize)
            typeface = themeProvider.viewHelper.titleFontFamily
        }
        TextStyleType.PREFERENCES_DESCRIPTION -> {
            applyAlignment(
                themeProvider.viewHelper.descriptionAlignment,
                themeProvider.viewHelper.descriptionFontFamily
            )
            setTextColor(themeProvider.viewHelper.descriptionTextColor)
            setTextSize(themeProvider.viewHelper.descriptionTextSize)
            typeface = themeProvider.viewHelper.descriptionFontFamily
            if (themeProvider.hasLinkText) {
                setLinkTextColor(themeProvider.secondaryStrokeColor)
            }
        }
    }
}

/**
 * Apply a [TextTheme] to this view
 * @param theme the [TextTheme]
 */
internal fun TextView.applyTheme(
    theme: TextTheme
) {
    // The background is set in a posted runnable, so it is applied after the current work on the
    // view's message queue, while color and typeface apply at once.
    theme.background?.let {
        post {
            background = it
        }
    }
    setTextColor(theme.textColor)
    // A null typeface leaves the view's current font unchanged.
    theme.typeface?.let { setTypeface(it) }
}

private fun TextView.applyAlignment(
    alignment: AppConfiguration.Theme.ContentThemeConfig.Alignment,
    fontFamily: Typeface?
) {
    gravity = alignment.gravity
    // Only JUSTIFY calls shrinkOnLayout. A non-null fontFamily passes true, and a null one passes
    // false.
    if (alignment == AppConfiguration.Theme.ContentThemeConfig.Alignment.JUSTIFY) {
        this.shrinkOnLayout(isFontFamilyCustomized = fontFamily != null)
    }
}
