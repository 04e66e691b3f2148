/*
 * Derives text and button styling for the notice from themeProvider's theme config. Every value is
 * computed once, on its first read, through lazy, and then kept. Title and description settings
 * fall back to the notice's shared fontFamily, textColor, textSize and alignment, and then to
 * fixed defaults. Fonts are looked up by the snake-cased family name. styleFor maps a button style
 * to one of the lazily built TextTheme bundles.
 */
package io.didomi.sdk

import android.graphics.Typeface

internal class ThemeTypography(
    private val themeProvider: ThemeProvider
) {

    /**
     * Null when the snake-cased family is null; shared as the typeface of all four TextTheme
     * values below.
     */
    private val primaryTypeface: Typeface? by lazy {
        themeProvider.themeConfig.notice.fontFamily.toSnakeCase()?.let {
            themeProvider.resourcesHelper.getFont(it)
        }
    }

    val descriptionFontFamily: Typeface? by lazy {
        (themeProvider.themeConfig.notice.descriptionFontFamily
            ?: themeProvider.themeConfig.notice.fontFamily).toSnakeCase()?.let {
            themeProvider.resourcesHelper.getFont(it)
        }
    }

    val titleFontFamily: Typeface? by lazy {
        (themeProvider.themeConfig.notice.titleFontFamily
            ?: themeProvider.themeConfig.notice.fontFamily).toSnakeCase()?.let {
            themeProvider.resourcesHelper.getFont(it)
        }
    }

    /**
     * Uses descriptionTextColor, otherwise textColor, parsed; when the chain yields null it falls
     * back to disabledColor.
     */
    val descriptionTextColor: Int by lazy {
        (themeProvider.themeConfig.notice.descriptionTextColor
            ?: themeProvider.themeConfig.notice.textColor)?.run { ColorParser.parse(this) }
            ?: themeProvider.disabledColor
    }

    val titleTextColor: Int by lazy {
        (themeProvider.themeConfig.notice.titleTextColor
            ?: themeProvider.themeConfig.notice.textColor)?.run { ColorParser.parse(this) }
            ?: themeProvider.disabledColor
    }

    /**
     * For example, a descriptionTextSize of 14 gives 14f; with neither it nor textSize set, the
     * result is 16f.
     */
    val descriptionTextSize: Float by lazy {
        (themeProvider.themeConfig.notice.descriptionTextSize
            ?: themeProvider.themeConfig.notice.textSize
            ?: 16).toFloat()
    }

    /**
     * Same chain as the description size, but with a default of 24f.
     */
    val titleTextSize: Float by lazy {
        (themeProvider.themeConfig.notice.titleTextSize
            ?: themeProvider.themeConfig.notice.textSize
            ?: 24).toFloat()
    }

    val descriptionAlignment: AppConfiguration.Theme.ContentThemeConfig.Alignment by lazy {
        AppConfiguration.Theme.ContentThemeConfig.Alignment.fromValue(
            themeProvider.themeConfig.notice.descriptionAlignment
                ?: themeProvider.themeConfig.notice.alignment
        )
    }

    val titleAlignment: AppConfiguration.Theme.ContentThemeConfig.Alignment by lazy {
        AppConfiguration.Theme.ContentThemeConfig.Alignment.fromValue(
            themeProvider.themeConfig.notice.titleAlignment ?: themeProvider.themeConfig.notice.alignment
        )
    }

    val primaryStyle: TextTheme by lazy {
        TextTheme(
            themeProvider.primaryDrawable,
            themeProvider.primaryTextColor,
            primaryTypeface
        )
    }

    val secondaryStyle: TextTheme by lazy {
        TextTheme(
            themeProvider.secondaryButtonDrawable,
            themeProvider.secondaryButtonTextColor,
            primaryTypeface
        )
    }

    // The first constructor argument keeps its default value
    val noneStyle: TextTheme by lazy {
        TextTheme(
            textColor = themeProvider.disabledColor,
            typeface = primaryTypeface
        )
    }

    /**
     * Not reachable through styleFor; it uses the secondary stroke color rather than a text color.
     */
    val defaultStyle: TextTheme by lazy {
        TextTheme(
            textColor = themeProvider.secondaryStrokeColor,
            typeface = primaryTypeface
        )
    }

    val isStickyLayout: Boolean by lazy {
        themeProvider.themeConfig.notice.stickyButtons
    }

    /**
     * Exhaustive over the three button styles, so each call returns an already cached lazy
     * instance.
     */
    fun styleFor(format: AppConfiguration.Theme.ButtonStyle): TextTheme = when (format) {
        AppConfiguration.Theme.ButtonStyle.PRIMARY -> primaryStyle
        AppConfiguration.Theme.ButtonStyle.SECONDARY -> secondaryStyle
        AppConfiguration.Theme.ButtonStyle.NONE -> noneStyle
    }
}
