/*
 * Gathers boolean resource IDs from R.bool into public static final int fields of the same names,
 * many of them named as switches for app features such as ads, bookmarks, search, cropping and the
 * scrubber. A field is not the flag itself. Code gets true or false by passing the ID to
 * Resources.getBoolean, so each setting lives in resource files and this class only points to it.
 * Because the values come from resources, Android can supply a different value per device
 * configuration wherever alternative bool resources define one.
 */
package app.resources;

/**
 * Abstract and made only of static fields, so it serves as a holder and is never created directly
 * with new.
 */
public abstract class BoolRes {
    /**
     * Here and below, the int is a resource ID and cannot stand in for the boolean. Comparing it
     * to zero says nothing about whether the flag is on, so resolve it through
     * Resources.getBoolean before testing it.
     */
    public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;

    public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;

    public static final int access_control_enable = R.bool.access_control_enable;

    public static final int ad_view_enabled = R.bool.ad_view_enabled;

    public static final int article_cutout_view_enabled = R.bool.article_cutout_view_enabled;

    public static final int article_share_enabled = R.bool.article_share_enabled;

    public static final int article_view_font_size_is_global = R.bool.article_view_font_size_is_global;

    public static final int articles_enabled = R.bool.articles_enabled;

    public static final int bookmark_enable_in_native_portal = R.bool.bookmark_enable_in_native_portal;

    public static final int bookmark_enable_in_reader_view_bottom_nav = R.bool.bookmark_enable_in_reader_view_bottom_nav;

    public static final int bookmark_enabled_in_article = R.bool.bookmark_enabled_in_article;

    public static final int bookmark_enabled_in_page = R.bool.bookmark_enabled_in_page;

    public static final int calling_js_with_evalute = R.bool.calling_js_with_evalute;

    public static final int config_materialPreferenceIconSpaceReserved = R.bool.config_materialPreferenceIconSpaceReserved;

    public static final int content_share_enabled = R.bool.content_share_enabled;

    public static final int crop_should_draw_corner_resizing_arrows = R.bool.crop_should_draw_corner_resizing_arrows;

    public static final int crop_should_draw_selection_grid_lines = R.bool.crop_should_draw_selection_grid_lines;

    public static final int digital_location_auto_hide = R.bool.digital_location_auto_hide;

    public static final int digital_location_indicator_enabled = R.bool.digital_location_indicator_enabled;

    public static final int disable_activity_transition_animation = R.bool.disable_activity_transition_animation;

    public static final int display_page_view_section_bar = R.bool.display_page_view_section_bar;

    public static final int double_tap_to_open_article = R.bool.double_tap_to_open_article;

    /**
     * enable_ads and ad_view_enabled are separate resources with separate IDs, so one can be true
     * while the other is false, and code that depends on both must read both.
     */
    public static final int enable_ads = R.bool.enable_ads;

    public static final int enable_auto_move_to_offline_downloaded_page = R.bool.enable_auto_move_to_offline_downloaded_page;

    public static final int enable_back_on_portal_top_bar = R.bool.enable_back_on_portal_top_bar;

    public static final int enable_crop = R.bool.enable_crop;

    public static final int enable_filter_issue_by_date = R.bool.enable_filter_issue_by_date;

    public static final int enable_native_administration_page = R.bool.enable_native_administration_page;

    public static final int enable_online_article_feature = R.bool.enable_online_article_feature;

    public static final int enable_reader_navigation_in_top_menu = R.bool.enable_reader_navigation_in_top_menu;

    public static final int enable_search = R.bool.enable_search;

    /**
     * The three enable_system service default entries each have their own ID, so each default is
     * read and changed apart from the other two.
     */
    public static final int enable_system_alarm_service_default = R.bool.enable_system_alarm_service_default;

    public static final int enable_system_foreground_service_default = R.bool.enable_system_foreground_service_default;

    public static final int enable_system_job_service_default = R.bool.enable_system_job_service_default;

    public static final int full_screen_button_auto_disappear = R.bool.full_screen_button_auto_disappear;

    public static final int has_splash_screen = R.bool.has_splash_screen;

    public static final int hide_settings_menu = R.bool.hide_settings_menu;

    public static final int hide_top_menu_app_icon = R.bool.hide_top_menu_app_icon;

    public static final int in_app_purchase_enabled = R.bool.in_app_purchase_enabled;

    /**
     * isSmart keeps exactly the name of its R.bool source; renaming either side means changing
     * this initializer as well, or the build fails.
     */
    public static final int isSmart = R.bool.isSmart;

    public static final int issue_auto_delete_enabled = R.bool.issue_auto_delete_enabled;

    public static final int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;

    public static final int navigation_history_enabled = R.bool.navigation_history_enabled;

    public static final int portal_controls_reload = R.bool.portal_controls_reload;

    public static final int portal_navigation_bar_hidden = R.bool.portal_navigation_bar_hidden;

    public static final int portal_navigator_enabled = R.bool.portal_navigator_enabled;

    public static final int portal_position_event_enabled = R.bool.portal_position_event_enabled;

    public static final int pull_refresh_enabled = R.bool.pull_refresh_enabled;

    public static final int readout_loud_enabled = R.bool.readout_loud_enabled;

    public static final int readout_loud_offline_enabled = R.bool.readout_loud_offline_enabled;

    public static final int scrubber_enabled = R.bool.scrubber_enabled;

    public static final int scrubber_should_close_on_outside_touch = R.bool.scrubber_should_close_on_outside_touch;

    public static final int section_tab_text_uppercase = R.bool.section_tab_text_uppercase;

    /**
     * This ID and bookmark_enable_in_reader_view_bottom_nav point to distinct resources, so the
     * two can disagree; whichever code combines them decides how a true and a false together are
     * handled.
     */
    public static final int should_show_bookmark_in_reader_view_bottom_nav = R.bool.should_show_bookmark_in_reader_view_bottom_nav;

    public static final int should_show_download_failed_dialog = R.bool.should_show_download_failed_dialog;

    public static final int should_show_future_issue = R.bool.should_show_future_issue;

    public static final int should_show_history_button = R.bool.should_show_history_button;

    public static final int should_show_title_in_reder = R.bool.should_show_title_in_reder;

    public static final int show_back_button_in_reader = R.bool.show_back_button_in_reader;

    public static final int show_custom_home_button = R.bool.show_custom_home_button;

    public static final int show_page_crop_email_menu = R.bool.show_page_crop_email_menu;

    public static final int show_page_crop_print_menu = R.bool.show_page_crop_print_menu;

    public static final int show_reader_bottom_navigation = R.bool.show_reader_bottom_navigation;

    public static final int show_toogle_fit_width_menu = R.bool.show_toogle_fit_width_menu;

    public static final int single_row_overview_scrubber_enabled = R.bool.single_row_overview_scrubber_enabled;

    public static final int slide_navigation_drawer_enabled = R.bool.slide_navigation_drawer_enabled;

    public static final int top_menu_controls_scrubber = R.bool.top_menu_controls_scrubber;

    public static final int top_menu_show_at_opening = R.bool.top_menu_show_at_opening;

    public static final int user_settings_enabled = R.bool.user_settings_enabled;

    public static final int will_retry_failed_download = R.bool.will_retry_failed_download;

    /**
     * The last entry is copied the same way as the rest. Adding a flag means defining the bool
     * resource first and then a matching line here that reads the new R.bool field, since a field
     * naming an undefined resource does not compile.
     */
    public static final int workmanager_test_configuration = R.bool.workmanager_test_configuration;
}
