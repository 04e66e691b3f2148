package io.didomi.sdk

import android.graphics.Typeface

/**
 * Every value is computed from themeProvider on first read and then cached, so later theme changes
 * are not picked up by this instance.
 */
class ThemeTypography(
    private val themeProvider: ThemeProvider
) {

    private val primaryTypeface: Typeface? by lazy {
        themeProvider.themeConfig.notice.fontFamily.toSnakeCase()?.let {
            themeProvider.resourcesHelper.getTypeface(it)
        }
    }

    /**
     * Falls back to the general notice font when no description font is set, and stays null when
     * the name converts to null.
     */
    val secondaryTypeface: Typeface? by lazy {
        (themeProvider.themeConfig.notice.descriptionFontFamily
            ?: themeProvider.themeConfig.notice.fontFamily).toSnakeCase()?.let {
            themeProvider.resourcesHelper.getTypeface(it)
        }
    }

    val boldTypeface: Typeface? by lazy {
        (themeProvider.themeConfig.notice.titleFontFamily
            ?: themeProvider.themeConfig.notice.fontFamily).toSnakeCase()?.let {
            themeProvider.resourcesHelper.getTypeface(it)
        }
    }

    /**
     * Description colour, then general text colour; when neither is set, the disabled colour is
     * used.
     */
    val primaryColor: Int by lazy {
        (themeProvider.themeConfig.notice.descriptionTextColor
            ?: themeProvider.themeConfig.notice.textColor)?.run { ColorParser.parse(this) }
            ?: themeProvider.disabledColor
    }

    val secondaryColor: Int by lazy {
        (themeProvider.themeConfig.notice.titleTextColor
            ?: themeProvider.themeConfig.notice.textColor)?.run { ColorParser.parse(this) }
            ?: themeProvider.disabledColor
    }

    /**
     * With no description size and no general size this is 16f; the title size below defaults to
     * 24f.
     */
    val primaryTextSize: Float by lazy {
        (themeProvider.themeConfig.notice.descriptionTextSize
            ?: themeProvider.themeConfig.notice.textSize
            ?: 16).toFloat()
    }

    val secondaryTextSize: Float by lazy {
        (themeProvider.themeConfig.notice.titleTextSize
            ?: themeProvider.themeConfig.notice.textSize
            ?: 24).toFloat()
    }

    /**
     * Holds an alignment: the description alignment, falling back to the general notice alignment.
     */
    val primaryFontStyle: AppConfiguration.ThemeConfig.ContentThemeConfig.Alignment by lazy {
        AppConfiguration.ThemeConfig.ContentThemeConfig.Alignment.fromAlias(
            themeProvider.themeConfig.notice.descriptionAlignment
                ?: themeProvider.themeConfig.notice.alignment
        )
    }

    val secondaryFontStyle: AppConfiguration.ThemeConfig.ContentThemeConfig.Alignment by lazy {
        AppConfiguration.ThemeConfig.ContentThemeConfig.Alignment.fromAlias(
            themeProvider.themeConfig.notice.titleAlignment ?: themeProvider.themeConfig.notice.alignment
        )
    }

    /**
     * All button styles use the primary typeface, never the bold or secondary one.
     */
    val primaryStyle: ButtonTheme by lazy {
        ButtonTheme(
            themeProvider.primaryButtonDrawable,
            themeProvider.secondaryButtonColor,
            primaryTypeface
        )
    }

    val secondaryStyle: ButtonTheme by lazy {
        ButtonTheme(
            themeProvider.secondaryButtonDrawable,
            themeProvider.secondaryButtonTextColor,
            primaryTypeface
        )
    }

    // The first constructor argument keeps its default value
    val noneStyle: ButtonTheme by lazy {
        ButtonTheme(
            textColor = themeProvider.disabledColor,
            typeface = primaryTypeface
        )
    }

    val defaultStyle: ButtonTheme by lazy {
        ButtonTheme(
            textColor = themeProvider.secondaryStrokeColor,
            typeface = primaryTypeface
        )
    }

    val boldAllowed: Boolean by lazy {
        themeProvider.themeConfig.notice.stickyButtons
    }

    /**
     * Used as an expression, so the when must cover every ButtonStyle; a new style needs a branch
     * here. defaultStyle is never returned here.
     */
    fun styleFor(format: AppConfiguration.ThemeConfig.ButtonStyle): ButtonTheme = when (format) {
        AppConfiguration.ThemeConfig.ButtonStyle.PRIMARY -> primaryStyle
        AppConfiguration.ThemeConfig.ButtonStyle.SECONDARY -> secondaryStyle
        AppConfiguration.ThemeConfig.ButtonStyle.NONE -> noneStyle
    }
}
