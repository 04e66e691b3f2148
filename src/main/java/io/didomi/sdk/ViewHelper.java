/*
 * Turns the preferences part of the app's theme config into fonts, colors, sizes, alignments and
 * ready-made TextTheme values for the preferences views. Each value falls back in steps: the title
 * or description setting, then the shared preferences setting, then a ThemeProvider value or a
 * fixed default. The TextTheme getters build on the typography getters, so a change to a title or
 * description fallback reaches every style of that kind.
 */
package io.didomi.sdk;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The text and button themes of the preferences screens (the app config's "theme.preferences"),
 * as {@link ThemeTypography} gives those of the notice.
 */
public final class ViewHelper {
    private final ThemeProvider themeProvider;
    private final AppConfiguration.Theme.ContentThemeConfig config;

    public ViewHelper(@NonNull ThemeProvider themeProvider) {
        this.themeProvider = themeProvider;
        // The preferences config is fetched once here, while the colors and drawables taken
        // straight from themeProvider are asked for again on each call.
        this.config = themeProvider.getThemeConfig().getPreferences();
    }

    @Nullable
    private Typeface font(@Nullable String family) {
        // A title or description family wins over the shared font family, and the chosen name is
        // converted to snake case before the font resource lookup.
        String name = HtmlTextUtilsKt.toSnakeCase(family != null ? family : config.getFontFamily());
        return name == null ? null : themeProvider.getResourcesHelper().getFont(name);
    }

    /**
     * Uses the given color, else the shared text color, else the fallback; only a present string
     * goes through ColorParser, and the fallback int is returned as it is.
     */
    private int color(@Nullable String color, int fallback) {
        String value = color != null ? color : config.getTextColor();
        return value == null ? fallback : ColorParser.INSTANCE.parse(value);
    }

    // Typography of titles and descriptions

    public AppConfiguration.Theme.ContentThemeConfig.Alignment getTitleAlignment() {
        // A title alignment overrides the shared alignment; the description getter below follows
        // the same rule.
        String alignment = config.getTitleAlignment();
        return AppConfiguration.Theme.ContentThemeConfig.Alignment.Companion.fromValue(alignment != null ? alignment : config.getAlignment());
    }

    public AppConfiguration.Theme.ContentThemeConfig.Alignment getDescriptionAlignment() {
        String alignment = config.getDescriptionAlignment();
        return AppConfiguration.Theme.ContentThemeConfig.Alignment.Companion.fromValue(alignment != null ? alignment : config.getAlignment());
    }

    @Nullable
    public Typeface getTitleFontFamily() {
        return font(config.getTitleFontFamily());
    }

    @Nullable
    public Typeface getDescriptionFontFamily() {
        return font(config.getDescriptionFontFamily());
    }

    public int getTitleTextColor() {
        return color(config.getTitleTextColor(), themeProvider.getTextColor());
    }

    public int getDescriptionTextColor() {
        return color(config.getDescriptionTextColor(), themeProvider.getTextColor());
    }

    /**
     * For example, titleTextSize 18 gives 18f whatever textSize is; with titleTextSize null and
     * textSize 16 it gives 16f; with both null it gives 20f.
     */
    public float getTitleTextSize() {
        Integer size = config.getTitleTextSize() != null ? config.getTitleTextSize() : config.getTextSize();
        return size != null ? size : 20f;
    }

    /**
     * Same steps as the title size, with a default of 14f.
     */
    public float getDescriptionTextSize() {
        Integer size = config.getDescriptionTextSize() != null ? config.getDescriptionTextSize() : config.getTextSize();
        return size != null ? size : 14f;
    }

    /** Indent of list items in descriptions. */
    public float getListIndent() {
        // The indent follows the description size, so a description size of 16 indents list items
        // by 16f.
        return getDescriptionTextSize();
    }

    // Titles

    public TextTheme getTitleStyle() {
        // The first argument stays null here, as in the other text styles; only the duration and
        // button styles pass a drawable.
        return new TextTheme(null, getTitleTextColor(), getTitleFontFamily());
    }

    /**
     * This getter and the next two return a new TextTheme equal to getTitleStyle, so a change
     * there changes all of them.
     */
    public TextTheme getTitleTheme() {
        return getTitleStyle();
    }

    public TextTheme getTitleTextTheme() {
        return getTitleStyle();
    }

    public TextTheme getTheme() {
        return getTitleStyle();
    }

    // Descriptions and body texts

    public TextTheme getDescriptionStyle() {
        return new TextTheme(null, getDescriptionTextColor(), getDescriptionFontFamily());
    }

    /**
     * Every getter from here through getDisclaimerStyle delegates to getDescriptionStyle, so these
     * texts share one look.
     */
    public TextTheme getDescriptionTheme() {
        return getDescriptionStyle();
    }

    public TextTheme getBodyStyle() {
        return getDescriptionStyle();
    }

    public TextTheme getBodyTheme() {
        return getDescriptionStyle();
    }

    public TextTheme getTextTheme() {
        return getDescriptionStyle();
    }

    public TextTheme textTheme() {
        return getDescriptionStyle();
    }

    public TextTheme getPrimaryTextTheme() {
        return getDescriptionStyle();
    }

    public TextTheme getItemTextTheme() {
        return getDescriptionStyle();
    }

    public TextTheme getMessageTextTheme() {
        return getDescriptionStyle();
    }

    public TextTheme getDisclaimerStyle() {
        return getDescriptionStyle();
    }

    // Secondary texts (values, labels)

    public TextTheme getSecondaryTextTheme() {
        // Secondary texts keep the description font but take the secondary text color from
        // themeProvider, with no preferences config override.
        return new TextTheme(null, themeProvider.getSecondaryTextColor(), getDescriptionFontFamily());
    }

    public TextTheme getValueTheme() {
        return getSecondaryTextTheme();
    }

    public TextTheme getLabelStyle() {
        return getSecondaryTextTheme();
    }

    /** Durations, on a rounded background. */
    public TextTheme getDurationTheme() {
        // The color here is the provider's text color, not the description color, so preferences
        // color settings do not reach durations.
        return new TextTheme(themeProvider.getRoundedDrawable(), themeProvider.getTextColor(), getDescriptionFontFamily());
    }

    /** Icons drawn in the text color. */
    public TextTheme iconTheme() {
        return new TextTheme(null, themeProvider.getDisabledColor(), null);
    }

    // Buttons

    public TextTheme getPrimaryButtonStyle() {
        // Both button styles use the title font, while their backgrounds and text colors come only
        // from themeProvider.
        return new TextTheme(themeProvider.getPrimaryDrawable(), themeProvider.getPrimaryTextColor(), getTitleFontFamily());
    }

    public TextTheme getButtonStyle() {
        return getPrimaryButtonStyle();
    }

    public TextTheme getSecondaryButtonStyle() {
        return new TextTheme(themeProvider.getSecondaryButtonDrawable(), themeProvider.getSecondaryButtonTextColor(), getTitleFontFamily());
    }

    /** Outlined and text buttons, in the link color. */
    public TextTheme getOutlinedTheme() {
        // This style and its three aliases below use the link color with the description font and
        // no drawable.
        return new TextTheme(null, themeProvider.getLinkColor(), getDescriptionFontFamily());
    }

    public TextTheme getButtonTheme() {
        return getOutlinedTheme();
    }

    public TextTheme getTextButtonTheme() {
        return getOutlinedTheme();
    }

    public TextTheme getPreferencesListAccentColor() {
        return getOutlinedTheme();
    }
}
