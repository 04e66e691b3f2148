/*
 * Maps string names to int identifiers through public static final fields read statically. Fields
 * with inline values are compile-time constants that the Java compiler copies into each reading
 * class. Fifteen bookmark-related fields are blank finals that the static block assigns once at
 * class initialization, so readers get those values from this class at run time. As in the layout
 * table, values rise strictly with the alphabetical order of the names, and the blank finals sit
 * at the positions that order gives them.
 */
package com.valtalia.bookmark;

/**
 * Abstract with no methods; every member is a static int assigned exactly once.
 */
public abstract class StringResources {
    /**
     * The 27 abc_ names take consecutive values from 2132082689 to 2132082715.
     */
    public static final int abc_action_bar_home_description = 2132082689;
    public static final int abc_action_bar_up_description = 2132082690;
    public static final int abc_action_menu_overflow_description = 2132082691;
    public static final int abc_action_mode_done = 2132082692;
    public static final int abc_activity_chooser_view_see_all = 2132082693;
    public static final int abc_activitychooserview_choose_application = 2132082694;
    public static final int abc_capital_off = 2132082695;
    public static final int abc_capital_on = 2132082696;
    public static final int abc_menu_alt_shortcut_label = 2132082697;
    public static final int abc_menu_ctrl_shortcut_label = 2132082698;
    public static final int abc_menu_delete_shortcut_label = 2132082699;
    public static final int abc_menu_enter_shortcut_label = 2132082700;
    public static final int abc_menu_function_shortcut_label = 2132082701;
    public static final int abc_menu_meta_shortcut_label = 2132082702;
    public static final int abc_menu_shift_shortcut_label = 2132082703;
    public static final int abc_menu_space_shortcut_label = 2132082704;
    public static final int abc_menu_sym_shortcut_label = 2132082705;
    public static final int abc_prepend_shortcut_label = 2132082706;
    public static final int abc_search_hint = 2132082707;
    public static final int abc_searchview_description_clear = 2132082708;
    public static final int abc_searchview_description_query = 2132082709;
    public static final int abc_searchview_description_search = 2132082710;
    public static final int abc_searchview_description_submit = 2132082711;
    public static final int abc_searchview_description_voice = 2132082712;
    public static final int abc_shareactionprovider_share_with = 2132082713;
    public static final int abc_shareactionprovider_share_with_application = 2132082714;
    public static final int abc_toolbar_collapse_description = 2132082715;
    /**
     * Blank final assigned in the static block. Because it is not a constant, it cannot be a
     * switch case label or annotation value, and readers see its value at run time.
     */
    public static final int accessibility_label_article;
    /**
     * Set to 2132082740, while the article label gets 2132082738, so no field here holds
     * 2132082739.
     */
    public static final int accessibility_label_in_issue;
    public static final int accessibility_label_page;
    public static final int appbar_scrolling_view_behavior = 2132082786;
    public static final int bottom_sheet_behavior = 2132082845;
    public static final int bottomsheet_action_expand_halfway = 2132082848;
    /**
     * Not the same value as text_cancel: this blank final gets 2132082859, whereas text_cancel is
     * the inline constant 2132086716.
     */
    public static final int cancel;
    public static final int character_counter_content_description = 2132082894;
    public static final int character_counter_overflowed_content_description = 2132082895;
    public static final int character_counter_pattern = 2132082896;
    public static final int clear_text_end_icon_content_description = 2132082897;
    /**
     * The multiple-bookmark message gets 2132082955 and the one-bookmark message gets 2132082956,
     * one apart and ordered by name rather than by count.
     */
    public static final int confirm_delete_message_multiple_bookmark;
    public static final int confirm_delete_message_one_bookmark;
    /**
     * Inline constants resume here; the value jumps from 2132082956 to 2132083531.
     */
    public static final int error_icon_content_description = 2132083531;
    public static final int exposed_dropdown_menu_content_description = 2132083594;
    public static final int fab_transformation_scrim_behavior = 2132083596;
    public static final int fab_transformation_sheet_behavior = 2132083597;
    public static final int hide_bottom_view_on_scroll_behavior = 2132083662;
    public static final int icon_content_description = 2132083670;
    public static final int item_view_role_description = 2132083686;
    /**
     * The material_ values start at 2132086365 and skip 2132086367 and 2132086379, so the block is
     * not contiguous.
     */
    public static final int material_clock_display_divider = 2132086365;
    public static final int material_clock_toggle_content_description = 2132086366;
    public static final int material_hour_selection = 2132086368;
    public static final int material_hour_suffix = 2132086369;
    public static final int material_minute_selection = 2132086370;
    public static final int material_minute_suffix = 2132086371;
    public static final int material_motion_easing_accelerated = 2132086372;
    public static final int material_motion_easing_decelerated = 2132086373;
    public static final int material_motion_easing_emphasized = 2132086374;
    public static final int material_motion_easing_linear = 2132086375;
    public static final int material_motion_easing_standard = 2132086376;
    public static final int material_slider_range_end = 2132086377;
    public static final int material_slider_range_start = 2132086378;
    public static final int material_timepicker_am = 2132086380;
    public static final int material_timepicker_clock_mode_description = 2132086381;
    public static final int material_timepicker_hour = 2132086382;
    public static final int material_timepicker_minute = 2132086383;
    public static final int material_timepicker_pm = 2132086384;
    public static final int material_timepicker_select_time = 2132086385;
    public static final int material_timepicker_text_input_mode_description = 2132086386;
    /**
     * The mtrl_ block has several gaps; for example, none of these fields holds any value from
     * 2132086399 to 2132086411.
     */
    public static final int mtrl_badge_numberless_content_description = 2132086398;
    public static final int mtrl_chip_close_icon_content_description = 2132086412;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132086413;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132086414;
    public static final int mtrl_picker_a11y_next_month = 2132086415;
    public static final int mtrl_picker_a11y_prev_month = 2132086416;
    public static final int mtrl_picker_announce_current_selection = 2132086418;
    public static final int mtrl_picker_cancel = 2132086420;
    public static final int mtrl_picker_confirm = 2132086421;
    public static final int mtrl_picker_date_header_selected = 2132086422;
    public static final int mtrl_picker_date_header_title = 2132086423;
    public static final int mtrl_picker_date_header_unselected = 2132086424;
    public static final int mtrl_picker_day_of_week_column_header = 2132086425;
    public static final int mtrl_picker_invalid_format = 2132086427;
    public static final int mtrl_picker_invalid_format_example = 2132086428;
    public static final int mtrl_picker_invalid_format_use = 2132086429;
    public static final int mtrl_picker_invalid_range = 2132086430;
    public static final int mtrl_picker_navigate_to_year_description = 2132086432;
    public static final int mtrl_picker_out_of_range = 2132086433;
    public static final int mtrl_picker_range_header_only_end_selected = 2132086434;
    public static final int mtrl_picker_range_header_only_start_selected = 2132086435;
    public static final int mtrl_picker_range_header_selected = 2132086436;
    public static final int mtrl_picker_range_header_title = 2132086437;
    public static final int mtrl_picker_range_header_unselected = 2132086438;
    public static final int mtrl_picker_save = 2132086439;
    public static final int mtrl_picker_text_input_date_hint = 2132086441;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132086442;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132086443;
    public static final int mtrl_picker_text_input_day_abbr = 2132086444;
    public static final int mtrl_picker_text_input_month_abbr = 2132086445;
    public static final int mtrl_picker_text_input_year_abbr = 2132086446;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132086448;
    public static final int mtrl_picker_toggle_to_day_selection = 2132086449;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132086450;
    public static final int mtrl_picker_toggle_to_year_selection = 2132086451;
    /**
     * Blank final; the static block gives it 2132086503, which falls between the mtrl_ entries
     * ending at 2132086451 and the password entry at 2132086525.
     */
    public static final int ok;
    /**
     * Five consecutive values, 2132086525 through 2132086529.
     */
    public static final int password_toggle_content_description = 2132086525;
    public static final int path_password_eye = 2132086526;
    public static final int path_password_eye_mask_strike_through = 2132086527;
    public static final int path_password_eye_mask_visible = 2132086528;
    public static final int path_password_strike_through = 2132086529;
    public static final int search_menu_title = 2132086651;
    public static final int status_bar_notification_info_overflow = 2132086693;
    /**
     * Inline, yet its neighbours text_bookmark_removed and text_bookmarks, at 2132086714 and
     * 2132086715, are blank finals; all three values stay consecutive.
     */
    public static final int text_bookmark_added = 2132086713;
    public static final int text_bookmark_removed;
    public static final int text_bookmarks;
    /**
     * Inline at 2132086716; the next entry, text_delete, is set to 2132086718, so no field here
     * holds 2132086717.
     */
    public static final int text_cancel = 2132086716;
    public static final int text_delete;
    public static final int text_deselect_all = 2132086719;
    /**
     * The selection-count labels are split into three fields (zero, one and multiple), each a
     * blank final with its own value assigned in the static block.
     */
    public static final int text_multiple_bookmark_selected;
    public static final int text_no_bookmark_found = 2132086730;
    public static final int text_one_bookmark_selected;
    public static final int text_page;
    public static final int text_select = 2132086749;
    public static final int text_select_all = 2132086751;
    /**
     * Set to 2132086758 and followed by text_zero_bookmark_selected at 2132086760, the largest
     * value in the table.
     */
    public static final int text_undo;
    public static final int text_zero_bookmark_selected;

    static {
        // Runs once at class initialization and assigns each of the fifteen blank finals exactly
        // once. The order of these lines is free because none reads another field, but dropping or
        // repeating an assignment would stop compilation.
        text_bookmarks = 2132086715;
        cancel = 2132082859;
        ok = 2132086503;
        text_delete = 2132086718;
        text_undo = 2132086758;
        text_bookmark_removed = 2132086714;
        text_page = 2132086737;
        // The values 2132086760, 2132086735 and 2132086729 go to zero, one and multiple in that
        // order; they are assigned in count order here, though the values themselves follow name
        // order.
        text_zero_bookmark_selected = 2132086760;
        text_one_bookmark_selected = 2132086735;
        text_multiple_bookmark_selected = 2132086729;
        // The one-bookmark message is assigned before the multiple-bookmark message here, even
        // though the multiple-bookmark message has the lower value.
        confirm_delete_message_one_bookmark = 2132082956;
        confirm_delete_message_multiple_bookmark = 2132082955;
        // The three accessibility labels get 2132082738, 2132082740 and 2132082741, the lowest
        // values among the blank finals.
        accessibility_label_article = 2132082738;
        accessibility_label_in_issue = 2132082740;
        accessibility_label_page = 2132082741;
    }

}
