/*
 * Holds a second table of integer constants, this time under string-style names, in the same
 * static-final form as the layout table, so callers read StringIds.name with no instance, state or
 * call order. Every value shares the upper half 0x7f15. A blank line splits the fields into a
 * block of 32 and a block of 115; each block rises in value on its own, but their ranges
 * interleave. One name also exists in the layout table with a different value, so the class
 * qualifier decides which number a caller gets.
 */
package com.valtalia.nativesearchkit;

/**
 * Abstract with no constructor for the same reason as the layout table: nothing here needs an
 * instance, and every member is reached through the class name.
 */
public abstract class StringIds {
	
	/**
	 * As with the layout table, each value is copied into the reading class at compile time, so
	 * changing one here means recompiling its users. The cast is a no-op: 0x7f15002d is
	 * 2132082733, and even the largest entry, 0x7f150fff at 2132086783, stays under
	 * Integer.MAX_VALUE. This value also falls between abc_toolbar_collapse_description
	 * (0x7f15001b) and accessibility_label_from_date_picker_button (0x7f150033) from the second
	 * block, which shows the two blocks interleaving.
	 */
	public static final int accessibility_button_trait = (int) 0x7f15002d;
	public static final int app_name = (int) 0x7f150061;
	public static final int search_display_date_format = (int) 0x7f150f79;
	public static final int search_menu_title = (int) 0x7f150f7b;
	public static final int search_path = (int) 0x7f150f7c;
	public static final int search_sorted_by = (int) 0x7f150f7d;
	public static final int settings = (int) 0x7f150f8d;
	/**
	 * text_filter_by_date and text_filter_issue_by_date differ by one (0x7f150fc1 and 0x7f150fc2)
	 * but are separate entries; mixing them up gives no compile error, only the wrong value.
	 */
	public static final int text_date = (int) 0x7f150fbd;
	public static final int text_filter_by_date = (int) 0x7f150fc1;
	public static final int text_filter_issue_by_date = (int) 0x7f150fc2;
	public static final int text_from = (int) 0x7f150fc4;
	public static final int text_last_updated = (int) 0x7f150fc6;
	public static final int text_loading = (int) 0x7f150fc7;
	public static final int text_more = (int) 0x7f150fc8;
	public static final int text_no_issue = (int) 0x7f150fcc;
	public static final int text_no_searched_item_found = (int) 0x7f150fcd;
	public static final int text_page = (int) 0x7f150fd1;
	public static final int text_reset = (int) 0x7f150fd4;
	/**
	 * text_result (0x7f150fd6) and text_results (0x7f150fd7) are two distinct constants; nothing
	 * in this class chooses between them by count, so that choice is left to the code that reads
	 * them.
	 */
	public static final int text_result = (int) 0x7f150fd6;
	public static final int text_results = (int) 0x7f150fd7;
	public static final int text_search = (int) 0x7f150fd8;
	public static final int text_search_article = (int) 0x7f150fd9;
	public static final int text_search_issues = (int) 0x7f150fda;
	public static final int text_search_publications = (int) 0x7f150fdb;
	public static final int text_searching = (int) 0x7f150fdc;
	public static final int text_select_a_date = (int) 0x7f150fde;
	public static final int text_showing = (int) 0x7f150fe0;
	public static final int text_to = (int) 0x7f150fe5;
	public static final int topbar_title = (int) 0x7f150ff1;
	public static final int user_settings_draft_enable_title = (int) 0x7f150ffb;
	public static final int user_settings_online_article_enable_title = (int) 0x7f150ffe;
	/**
	 * Closes the first block at 0x7f150fff, the largest value in the whole class; the second block
	 * tops out lower, at 0x7f150fa5.
	 */
	public static final int user_settings_portal_url_title = (int) 0x7f150fff;

	/**
	 * The second block starts at 0x7f150001, the smallest value in the class; no field here holds
	 * 0x7f150000.
	 */
	public static final int abc_action_bar_home_description = (int) 0x7f150001;
	public static final int abc_action_bar_up_description = (int) 0x7f150002;
	public static final int abc_action_menu_overflow_description = (int) 0x7f150003;
	public static final int abc_action_mode_done = (int) 0x7f150004;
	public static final int abc_activity_chooser_view_see_all = (int) 0x7f150005;
	public static final int abc_activitychooserview_choose_application = (int) 0x7f150006;
	public static final int abc_capital_off = (int) 0x7f150007;
	public static final int abc_capital_on = (int) 0x7f150008;
	public static final int abc_menu_alt_shortcut_label = (int) 0x7f150009;
	public static final int abc_menu_ctrl_shortcut_label = (int) 0x7f15000a;
	public static final int abc_menu_delete_shortcut_label = (int) 0x7f15000b;
	public static final int abc_menu_enter_shortcut_label = (int) 0x7f15000c;
	public static final int abc_menu_function_shortcut_label = (int) 0x7f15000d;
	public static final int abc_menu_meta_shortcut_label = (int) 0x7f15000e;
	public static final int abc_menu_shift_shortcut_label = (int) 0x7f15000f;
	public static final int abc_menu_space_shortcut_label = (int) 0x7f150010;
	public static final int abc_menu_sym_shortcut_label = (int) 0x7f150011;
	public static final int abc_prepend_shortcut_label = (int) 0x7f150012;
	public static final int abc_search_hint = (int) 0x7f150013;
	public static final int abc_searchview_description_clear = (int) 0x7f150014;
	public static final int abc_searchview_description_query = (int) 0x7f150015;
	public static final int abc_searchview_description_search = (int) 0x7f150016;
	public static final int abc_searchview_description_submit = (int) 0x7f150017;
	public static final int abc_searchview_description_voice = (int) 0x7f150018;
	public static final int abc_shareactionprovider_share_with = (int) 0x7f150019;
	public static final int abc_shareactionprovider_share_with_application = (int) 0x7f15001a;
	public static final int abc_toolbar_collapse_description = (int) 0x7f15001b;
	public static final int accessibility_label_from_date_picker_button = (int) 0x7f150033;
	public static final int accessibility_label_reset_button = (int) 0x7f150036;
	public static final int accessibility_label_to_date_picker_button = (int) 0x7f150037;
	public static final int androidx_startup = (int) 0x7f15005f;
	public static final int appbar_scrolling_view_behavior = (int) 0x7f150062;
	public static final int bottom_sheet_behavior = (int) 0x7f15009d;
	public static final int bottomsheet_action_expand_halfway = (int) 0x7f1500a0;
	public static final int character_counter_content_description = (int) 0x7f1500ce;
	public static final int character_counter_overflowed_content_description = (int) 0x7f1500cf;
	public static final int character_counter_pattern = (int) 0x7f1500d0;
	public static final int clear_text_end_icon_content_description = (int) 0x7f1500d1;
	/**
	 * The second block has gaps as well: character-counter and clear-text entries end at
	 * 0x7f1500d1 and the next field jumps to 0x7f15034b, so listing neighbours does not imply
	 * consecutive numbers.
	 */
	public static final int error_icon_content_description = (int) 0x7f15034b;
	public static final int exposed_dropdown_menu_content_description = (int) 0x7f15038a;
	public static final int fab_transformation_scrim_behavior = (int) 0x7f15038c;
	public static final int fab_transformation_sheet_behavior = (int) 0x7f15038d;
	public static final int hide_bottom_view_on_scroll_behavior = (int) 0x7f1503ce;
	public static final int icon_content_description = (int) 0x7f1503d6;
	public static final int item_view_role_description = (int) 0x7f1503e6;
	/**
	 * The m3_ easing entries and the material_ easing entries further down are separate constants:
	 * m3_sys_motion_easing_emphasized is 0x7f150e19 while material_motion_easing_emphasized is
	 * 0x7f150e66.
	 */
	public static final int m3_ref_typeface_brand_medium = (int) 0x7f150e15;
	public static final int m3_ref_typeface_brand_regular = (int) 0x7f150e16;
	public static final int m3_ref_typeface_plain_medium = (int) 0x7f150e17;
	public static final int m3_ref_typeface_plain_regular = (int) 0x7f150e18;
	public static final int m3_sys_motion_easing_emphasized = (int) 0x7f150e19;
	public static final int m3_sys_motion_easing_linear = (int) 0x7f150e20;
	public static final int m3_sys_motion_easing_standard = (int) 0x7f150e21;
	/**
	 * Shares its name with a field in LayoutIds but holds 0x7f150e5d rather than 0x7f0e0162; if
	 * both classes are brought in with on-demand static imports, an unqualified use of this name
	 * is ambiguous and will not compile, so write the class name.
	 */
	public static final int material_clock_display_divider = (int) 0x7f150e5d;
	public static final int material_clock_toggle_content_description = (int) 0x7f150e5e;
	public static final int material_hour_selection = (int) 0x7f150e60;
	public static final int material_hour_suffix = (int) 0x7f150e61;
	public static final int material_minute_selection = (int) 0x7f150e62;
	public static final int material_minute_suffix = (int) 0x7f150e63;
	public static final int material_motion_easing_accelerated = (int) 0x7f150e64;
	public static final int material_motion_easing_decelerated = (int) 0x7f150e65;
	public static final int material_motion_easing_emphasized = (int) 0x7f150e66;
	public static final int material_motion_easing_linear = (int) 0x7f150e67;
	public static final int material_motion_easing_standard = (int) 0x7f150e68;
	public static final int material_slider_range_end = (int) 0x7f150e69;
	public static final int material_slider_range_start = (int) 0x7f150e6a;
	public static final int material_timepicker_am = (int) 0x7f150e6c;
	public static final int material_timepicker_clock_mode_description = (int) 0x7f150e6d;
	public static final int material_timepicker_hour = (int) 0x7f150e6e;
	public static final int material_timepicker_minute = (int) 0x7f150e6f;
	public static final int material_timepicker_pm = (int) 0x7f150e70;
	public static final int material_timepicker_select_time = (int) 0x7f150e71;
	public static final int material_timepicker_text_input_mode_description = (int) 0x7f150e72;
	public static final int mtrl_badge_numberless_content_description = (int) 0x7f150e7e;
	public static final int mtrl_chip_close_icon_content_description = (int) 0x7f150e8c;
	public static final int mtrl_exceed_max_badge_number_content_description = (int) 0x7f150e8d;
	public static final int mtrl_exceed_max_badge_number_suffix = (int) 0x7f150e8e;
	public static final int mtrl_picker_a11y_next_month = (int) 0x7f150e8f;
	public static final int mtrl_picker_a11y_prev_month = (int) 0x7f150e90;
	public static final int mtrl_picker_announce_current_selection = (int) 0x7f150e92;
	public static final int mtrl_picker_cancel = (int) 0x7f150e94;
	public static final int mtrl_picker_confirm = (int) 0x7f150e95;
	public static final int mtrl_picker_date_header_selected = (int) 0x7f150e96;
	public static final int mtrl_picker_date_header_title = (int) 0x7f150e97;
	public static final int mtrl_picker_date_header_unselected = (int) 0x7f150e98;
	public static final int mtrl_picker_day_of_week_column_header = (int) 0x7f150e99;
	public static final int mtrl_picker_invalid_format = (int) 0x7f150e9b;
	public static final int mtrl_picker_invalid_format_example = (int) 0x7f150e9c;
	public static final int mtrl_picker_invalid_format_use = (int) 0x7f150e9d;
	public static final int mtrl_picker_invalid_range = (int) 0x7f150e9e;
	public static final int mtrl_picker_navigate_to_year_description = (int) 0x7f150ea0;
	public static final int mtrl_picker_out_of_range = (int) 0x7f150ea1;
	public static final int mtrl_picker_range_header_only_end_selected = (int) 0x7f150ea2;
	public static final int mtrl_picker_range_header_only_start_selected = (int) 0x7f150ea3;
	public static final int mtrl_picker_range_header_selected = (int) 0x7f150ea4;
	public static final int mtrl_picker_range_header_title = (int) 0x7f150ea5;
	public static final int mtrl_picker_range_header_unselected = (int) 0x7f150ea6;
	public static final int mtrl_picker_save = (int) 0x7f150ea7;
	public static final int mtrl_picker_text_input_date_hint = (int) 0x7f150ea9;
	public static final int mtrl_picker_text_input_date_range_end_hint = (int) 0x7f150eaa;
	public static final int mtrl_picker_text_input_date_range_start_hint = (int) 0x7f150eab;
	public static final int mtrl_picker_text_input_day_abbr = (int) 0x7f150eac;
	public static final int mtrl_picker_text_input_month_abbr = (int) 0x7f150ead;
	public static final int mtrl_picker_text_input_year_abbr = (int) 0x7f150eae;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = (int) 0x7f150eb0;
	public static final int mtrl_picker_toggle_to_day_selection = (int) 0x7f150eb1;
	public static final int mtrl_picker_toggle_to_text_input_mode = (int) 0x7f150eb2;
	public static final int mtrl_picker_toggle_to_year_selection = (int) 0x7f150eb3;
	/**
	 * mtrl_timepicker_confirm (0x7f150ebf) is a different constant from mtrl_picker_confirm
	 * (0x7f150e95); code handling both kinds of confirm must test for each value.
	 */
	public static final int mtrl_timepicker_confirm = (int) 0x7f150ebf;
	public static final int no_publication = (int) 0x7f150eda;
	public static final int password_toggle_content_description = (int) 0x7f150efd;
	public static final int path_password_eye = (int) 0x7f150efe;
	public static final int path_password_eye_mask_strike_through = (int) 0x7f150eff;
	public static final int path_password_eye_mask_visible = (int) 0x7f150f00;
	public static final int path_password_strike_through = (int) 0x7f150f01;
	/**
	 * The last field of the second block, 0x7f150fa5, lies between settings (0x7f150f8d) and
	 * text_date (0x7f150fbd) from the first block, so sorting all fields by value would mix the
	 * two blocks together.
	 */
	public static final int status_bar_notification_info_overflow = (int) 0x7f150fa5;
}
