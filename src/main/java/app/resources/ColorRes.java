/*
 * Collects the ids of the app's colour resources as static ints copied from R when the class is
 * initialised; the class is abstract and never instantiated, and each value is an id to resolve
 * through Resources or ContextCompat.getColor, not a colour itself.
 */
package app.resources;

/**
 * Each field copies the id of the colour resource of the same name from R, like AnimRes.
 */
public abstract class ColorRes {
    public static final int administration_initial_background_color = R.color.administration_initial_background_color;
    public static final int article_list_row_selection_color = R.color.article_list_row_selection_color;
    public static final int article_view_selector_disabled_color = R.color.article_view_selector_disabled_color;
    public static final int article_view_selector_enabled_color = R.color.article_view_selector_enabled_color;
    public static final int articlerow_base = R.color.articlerow_base;
    public static final int articlerow_selected = R.color.articlerow_selected;
    /**
     * The crop_ resources are spread over several holders: DimenRes has crop_max_zoom and
     * crop_selection_border_thickness, FractionRes crop_initial_selection_margin_pct, LayoutIds
     * crop_activity and MenuIds crop_menu.
     */
    public static final int crop_selection_border_color = R.color.crop_selection_border_color;
    public static final int crop_selection_outer_color = R.color.crop_selection_outer_color;
    public static final int image_gallery_indicator_default_color = R.color.image_gallery_indicator_default_color;
    public static final int image_gallery_indicator_selected_color = R.color.image_gallery_indicator_selected_color;
    public static final int issue_overview_initial_background_color = R.color.issue_overview_initial_background_color;
    public static final int issue_preview_html_background_color = R.color.issue_preview_html_background_color;
    /**
     * The location_indicator_ ids pair with location_indicator_timeout and
     * min_location_percent_width in IntegerRes.
     */
    public static final int location_indicator_background_color = R.color.location_indicator_background_color;
    public static final int location_indicator_color = R.color.location_indicator_color;
    public static final int page_view_background_color = R.color.page_view_background_color;
    public static final int scrubber_background_color = R.color.scrubber_background_color;
    public static final int scrubber_selection_color = R.color.scrubber_selection_color;
    /**
     * The section_tab_ colours sit beside section_tab_custom_font in StringRes and
     * n_article_section_tab_height in DimenRes.
     */
    public static final int section_tab_background_color = R.color.section_tab_background_color;
    public static final int section_tab_indicator_color = R.color.section_tab_indicator_color;
    public static final int section_tab_selection_color = R.color.section_tab_selection_color;
    public static final int section_tab_text_color = R.color.section_tab_text_color;
    public static final int snackbar_action_text_color = R.color.snackbar_action_text_color;
    public static final int transparent_black_percent_50 = R.color.transparent_black_percent_50;
    /**
     * Spelled with colour, unlike the other fields, so lookups must use the name exactly as
     * written here.
     */
    public static final int widget_view_background_colour = R.color.widget_view_background_colour;
}
