/*
 * Derives the colors and drawables of the notice UI from the theme of the loaded app
 * configuration. Every value is lazy, so it is read from themeConfig on first access and then
 * cached, which means the configuration must be loaded before any property is read. Text colors
 * come from the contrast color of the background, shades add alpha to that text color, and
 * isDarkTheme and logoColor depend on it in turn. Button drawables combine a button theme's corner
 * radius and border with a background color, and scale sizes by screen density when sizesInDp is
 * set.
 */
package io.didomi.sdk

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import javax.inject.Inject

internal class ThemeProvider @Inject constructor(
    configurationRepository: ConfigRepository,
    val resourcesHelper: LocalizedResources
) {
    val themeConfig by lazy {
        configurationRepository.appConfig.theme
    }

    private val buttonTheme by lazy {
        themeConfig.buttonsThemeConfig
    }

    private val primaryButtonColor by lazy {
        // The highlight button falls back to the theme color when it has no background color of
        // its own.
        ColorParser.parse(buttonTheme.highlight.backgroundColor ?: themeConfig.color)
    }

    private val secondaryButtonColor by lazy {
        // The regular button uses a light gray when its background color is unset.
        ColorParser.parse(buttonTheme.regular.backgroundColor ?: "#F0F0F0")
    }

    /**
     * Alpha 10 of 255 applied to the text color gives a very faint tint, used by
     * getRoundedDrawable.
     */
    val lightShade by lazy { ColorUtils.setAlphaComponent(textColor, 10) }

    val backgroundColor by lazy {
        val color = themeConfig.backgroundColor
        // A blank background color is treated as white.
        ColorParser.parse(if (color.isBlank()) "#FFFFFF" else color)
    }

    val mediumShade by lazy { ColorUtils.setAlphaComponent(textColor, 32) }

    private val themeColor by lazy {
        val color = themeConfig.color
        ColorParser.parse(if (color.isBlank()) "#999999" else color)
    }

    // Text color that contrasts with the theme background
    val textColor by lazy {
        val color = themeConfig.backgroundColor
        // Uses the same blank-to-white rule as backgroundColor, so the text color always contrasts
        // with the background actually drawn.
        ColorParser.parse(ColorParser.getContrastColor(if (color.isBlank()) "#FFFFFF" else color))
    }

    /**
     * Alpha 179 of 255 keeps about 70% of the text color's opacity.
     */
    val secondaryTextColor by lazy { ColorUtils.setAlphaComponent(textColor, 179) }

    val logoColor by lazy {
        if (isDarkTheme) {
            resourcesHelper.getColor(R.color.didomi_dark_logo)
        } else {
            resourcesHelper.getColor(R.color.didomi_light_logo)
        }
    }

    val linkColor by lazy { ColorParser.parse(themeConfig.linkColor) }

    val primaryDrawable by lazy { createButtonDrawable(buttonTheme.highlight, primaryButtonColor) }

    val primaryTextColor by lazy {
        val primaryButton = buttonTheme.highlight
        val buttonBackgroundColor = primaryButton.backgroundColor
        // The order is the explicit text color, then a contrast to the button background, then a
        // contrast to the raw theme color.
        val color = primaryButton.textColor
            ?: if (buttonBackgroundColor != null) {
                ColorParser.getContrastColor(buttonBackgroundColor)
            } else {
                ColorParser.getContrastColor(themeConfig.color)
            }
        ColorParser.parse(color)
    }

    val secondaryButtonDrawable by lazy { createButtonDrawable(buttonTheme.regular, secondaryButtonColor) }

    val secondaryButtonTextColor by lazy {
        val secondaryButton = buttonTheme.regular
        val buttonBackgroundColor = secondaryButton.backgroundColor
        val color = secondaryButton.textColor
            ?: if (buttonBackgroundColor != null) {
                ColorParser.getContrastColor(buttonBackgroundColor)
            } else {
                "#000000"
            }
        ColorParser.parse(color)
    }

    /**
     * True only when the contrast text color parses exactly to white, so logoColor then picks the
     * dark logo resource.
     */
    val isDarkTheme by lazy { textColor == Color.WHITE }

    val hasCustomStyle by lazy { themeConfig.notice.fontFamily != null || themeConfig.preferences.fontFamily != null }

    val hasLinkText by lazy { themeConfig.linkColor.isNotBlank() }

    val linkLayout by lazy { ThemeTypography(this) }

    val viewHelper by lazy { ViewHelper(this) }

    /** Text that is shown but not to be acted on (labels, close crosses). */
    val disabledColor by lazy { secondaryTextColor }

    /** Links in texts. */
    val secondaryStrokeColor by lazy { linkColor }

    /** The notice and preferences take the whole screen. */
    val shouldShowLogoFlag by lazy { themeConfig.fullscreen }

    // Sizes of the button theme are in dp when sizesInDp is set, in pixels otherwise
    private fun createButtonDrawable(
        buttonTheme: AppConfiguration.Theme.ButtonsThemeConfig.ButtonTheme,
        backgroundColor: Int
    ): GradientDrawable {
        val drawable = GradientDrawable()
        val sizesInDp = buttonTheme.sizesInDp
        val borderRadius = buttonTheme.borderRadius
        if (borderRadius != null) {
            val radius = borderRadius.toFloat()
            // For example, a radius of 8 with density 2 gives a 16 px corner radius, and without
            // sizesInDp it stays 8 px.
            drawable.cornerRadius = if (sizesInDp) radius * resourcesHelper.getDensity() else radius
        } else {
            drawable.cornerRadius = 0f
        }
        val borderColor = buttonTheme.borderColor
        val borderWidth = buttonTheme.borderWidth
        if (borderWidth != null && borderColor != null) {
            // The width is truncated to Int before scaling, so a width of 1 at density 2.75
            // becomes a 2 px stroke.
            val width = borderWidth.toInt()
            drawable.setStroke(
                if (sizesInDp) (width * resourcesHelper.getDensity()).toInt() else width,
                ColorParser.parse(borderColor)
            )
        } else {
            // A border is drawn only when both width and color are set; otherwise there is a
            // zero-width stroke.
            drawable.setStroke(0, 0)
        }
        drawable.setColor(backgroundColor)
        return drawable
    }

    fun getRoundedDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            // A 4 dp corner radius converted to pixels, filled with the faint lightShade tint.
            cornerRadius = 4 * resourcesHelper.getDensity()
            setColor(lightShade)
        }
    }
}
