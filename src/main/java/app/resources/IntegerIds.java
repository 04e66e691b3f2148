/*
 * Holds int identifiers, one per named integer value, laid out like the drawable identifiers. Some
 * are constants assigned in their declarations, and the rest are blank finals assigned in the
 * static block at the end and read at run time. The values run from 2131492864 to 2131492968 in
 * name order, a range apart from the drawable and dimen identifiers, so an id from this class
 * never equals one from those.
 */
package app.resources;

public abstract class IntegerIds {
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int app_bar_elevation_anim_duration = 2131492866;
    public static final int bottom_sheet_slide_duration = 2131492872;
    public static final int cancel_button_image_alpha = 2131492873;
    public static final int config_navAnimTime = 2131492874;
    public static final int config_tooltipAnimTime = 2131492875;
    /**
     * current_article_view_type and days_before_issue_auto_delete are blank finals set to
     * 2131492876 and 2131492877. They fall between config_tooltipAnimTime (2131492875) and
     * default_underline_indicator_fade_delay (2131492879).
     */
    public static final int current_article_view_type;
    public static final int days_before_issue_auto_delete;
    public static final int default_underline_indicator_fade_delay = 2131492879;
    public static final int default_underline_indicator_fade_length;
    public static final int design_snackbar_text_max_lines = 2131492881;
    public static final int design_tab_indicator_anim_duration_ms = 2131492882;
    public static final int hide_password_duration = 2131492888;
    public static final int issue_limit;
    public static final int issue_overview_browse_animation_time = 2131492890;
    public static final int issue_preview_landscape_gutter_width;
    public static final int location_indicator_timeout;
    public static final int material_motion_duration_long_1 = 2131492926;
    public static final int material_motion_duration_long_2 = 2131492927;
    public static final int material_motion_duration_medium_1 = 2131492928;
    public static final int material_motion_duration_medium_2 = 2131492929;
    public static final int material_motion_duration_short_1 = 2131492930;
    public static final int material_motion_duration_short_2 = 2131492931;
    public static final int material_motion_path = 2131492932;
    public static final int max_col_for_bookmark_in_archive_landscape = 2131492933;
    public static final int max_col_for_bookmark_in_archive_portrait = 2131492934;
    /**
     * These are read from the class at run time, so unlike the mtrl_* constants around them they
     * can't be used as switch case labels, and a changed value reaches callers without recompiling
     * them.
     */
    public static final int max_col_for_thumbnail_in_row_landscape;
    public static final int max_col_for_thumbnail_in_row_portrait;
    public static final int max_zoom_scale_for_page_zoom;
    public static final int min_location_percent_width;
    public static final int mtrl_badge_max_character_count = 2131492939;
    public static final int mtrl_btn_anim_delay_ms = 2131492940;
    public static final int mtrl_btn_anim_duration_ms = 2131492941;
    public static final int mtrl_calendar_header_orientation = 2131492942;
    public static final int mtrl_calendar_selection_text_lines = 2131492943;
    public static final int mtrl_calendar_year_selector_span = 2131492944;
    public static final int mtrl_card_anim_delay_ms = 2131492945;
    public static final int mtrl_card_anim_duration_ms = 2131492946;
    public static final int mtrl_chip_anim_duration = 2131492947;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131492956;
    public static final int network_request_timeout_limit;
    public static final int number_of_issues_saved_before_auto_delete;
    public static final int share_image_content_width;
    public static final int show_password_duration = 2131492965;
    public static final int status_bar_notification_info_maxnum = 2131492966;
    public static final int top_menu_timeout = 2131492967;
    public static final int y_increment_for_bookmark_in_archive = 2131492968;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // As in DrawableIds, each blank final gets exactly one assignment here, and the block runs
        // on the first read of any of them. For example, issue_limit becomes 2131492889, just
        // before issue_overview_browse_animation_time at 2131492890.
        current_article_view_type = 2131492876;
        days_before_issue_auto_delete = 2131492877;
        default_underline_indicator_fade_length = 2131492880;
        issue_limit = 2131492889;
        issue_preview_landscape_gutter_width = 2131492891;
        location_indicator_timeout = 2131492892;
        max_col_for_thumbnail_in_row_landscape = 2131492935;
        max_col_for_thumbnail_in_row_portrait = 2131492936;
        max_zoom_scale_for_page_zoom = 2131492937;
        min_location_percent_width = 2131492938;
        // This value jumps to 2131492960, well above min_location_percent_width at 2131492938,
        // because the mtrl_* constants take 2131492939 to 2131492956 between them in name order.
        network_request_timeout_limit = 2131492960;
        number_of_issues_saved_before_auto_delete = 2131492961;
        share_image_content_width = 2131492964;
    }
}
