/*
 * Holds a table of integer constants under layout-style names, each a compile-time constant that
 * other code passes wherever an int identifier is expected. Every field is static final with a
 * literal initializer, so the class keeps no state, computes nothing at run time and needs no call
 * order. All values share the upper half 0x7f0e, so only the low 16 bits tell the entries apart.
 */
package com.valtalia.nativesearchkit;

/**
 * Declared abstract and given no constructor, so it cannot be created with new and its members are
 * read as LayoutIds.name. Being abstract does not stop subclassing, but a subclass would see these
 * same static fields, not copies of its own.
 */
public abstract class LayoutIds {
	
	/**
	 * Each field is a constant variable, so javac copies its value into every class that reads it;
	 * after a value here changes, every user must be recompiled or it keeps the old number. The
	 * (int) cast changes nothing: 0x7f0e010c is 2131624204, below Integer.MAX_VALUE of 2147483647,
	 * so the literal is already an int.
	 */
	public static final int fragment_search = (int) 0x7f0e010c;
	/**
	 * These first two entries come ahead of the rest and break numeric order: 0x7f0e0120 is larger
	 * than every value from abc_action_bar_title_item through design_text_input_start_icon, so
	 * declaration order does not track value order.
	 */
	public static final int item_article = (int) 0x7f0e0120;
	/**
	 * From here to the end of the class the values rise steadily, which makes
	 * abc_action_bar_title_item, at 0x7f0e0000, the smallest value in the table.
	 */
	public static final int abc_action_bar_title_item = (int) 0x7f0e0000;
	public static final int abc_action_bar_up_container = (int) 0x7f0e0001;
	public static final int abc_action_menu_item_layout = (int) 0x7f0e0002;
	public static final int abc_action_menu_layout = (int) 0x7f0e0003;
	/**
	 * Because these are constant expressions, they can serve as case labels in a switch over an
	 * int, which a plain static field set at run time could not.
	 */
	public static final int abc_action_mode_bar = (int) 0x7f0e0004;
	public static final int abc_action_mode_close_item_material = (int) 0x7f0e0005;
	public static final int abc_activity_chooser_view = (int) 0x7f0e0006;
	public static final int abc_activity_chooser_view_list_item = (int) 0x7f0e0007;
	public static final int abc_alert_dialog_button_bar_material = (int) 0x7f0e0008;
	public static final int abc_alert_dialog_material = (int) 0x7f0e0009;
	public static final int abc_alert_dialog_title_material = (int) 0x7f0e000a;
	public static final int abc_cascading_menu_item_layout = (int) 0x7f0e000b;
	public static final int abc_dialog_title_material = (int) 0x7f0e000c;
	public static final int abc_expanded_menu_layout = (int) 0x7f0e000d;
	public static final int abc_list_menu_item_checkbox = (int) 0x7f0e000e;
	public static final int abc_list_menu_item_icon = (int) 0x7f0e000f;
	public static final int abc_list_menu_item_layout = (int) 0x7f0e0010;
	public static final int abc_list_menu_item_radio = (int) 0x7f0e0011;
	public static final int abc_popup_menu_header_item_layout = (int) 0x7f0e0012;
	public static final int abc_popup_menu_item_layout = (int) 0x7f0e0013;
	public static final int abc_screen_content_include = (int) 0x7f0e0014;
	public static final int abc_screen_simple = (int) 0x7f0e0015;
	public static final int abc_screen_simple_overlay_action_mode = (int) 0x7f0e0016;
	public static final int abc_screen_toolbar = (int) 0x7f0e0017;
	public static final int abc_search_dropdown_item_icons_2line = (int) 0x7f0e0018;
	public static final int abc_search_view = (int) 0x7f0e0019;
	public static final int abc_select_dialog_material = (int) 0x7f0e001a;
	public static final int abc_tooltip = (int) 0x7f0e001b;
	/**
	 * The low halves are not contiguous: abc_tooltip holds 0x7f0e001b but custom_dialog jumps to
	 * 0x7f0e0057, so an identifier must never be derived by adding an offset to a neighbouring
	 * field.
	 */
	public static final int custom_dialog = (int) 0x7f0e0057;
	public static final int design_bottom_navigation_item = (int) 0x7f0e005a;
	public static final int design_bottom_sheet_dialog = (int) 0x7f0e005b;
	public static final int design_layout_snackbar = (int) 0x7f0e005c;
	public static final int design_layout_snackbar_include = (int) 0x7f0e005d;
	public static final int design_layout_tab_icon = (int) 0x7f0e005e;
	public static final int design_layout_tab_text = (int) 0x7f0e005f;
	public static final int design_menu_item_action_area = (int) 0x7f0e0060;
	public static final int design_navigation_item = (int) 0x7f0e0061;
	public static final int design_navigation_item_header = (int) 0x7f0e0062;
	public static final int design_navigation_item_separator = (int) 0x7f0e0063;
	public static final int design_navigation_item_subheader = (int) 0x7f0e0064;
	public static final int design_navigation_menu = (int) 0x7f0e0065;
	public static final int design_navigation_menu_item = (int) 0x7f0e0066;
	public static final int design_text_input_end_icon = (int) 0x7f0e0067;
	public static final int design_text_input_start_icon = (int) 0x7f0e0068;
	/**
	 * The m3_ and mtrl_ alert-dialog constants are separate entries with different values
	 * (0x7f0e0159 here, 0x7f0e0189 for mtrl_alert_dialog), so a comparison against one never
	 * matches the other.
	 */
	public static final int m3_alert_dialog = (int) 0x7f0e0159;
	public static final int m3_alert_dialog_actions = (int) 0x7f0e015a;
	public static final int m3_alert_dialog_title = (int) 0x7f0e015b;
	public static final int material_chip_input_combo = (int) 0x7f0e0160;
	public static final int material_clock_display = (int) 0x7f0e0161;
	public static final int material_clock_display_divider = (int) 0x7f0e0162;
	public static final int material_clock_period_toggle = (int) 0x7f0e0163;
	public static final int material_clock_period_toggle_land = (int) 0x7f0e0164;
	public static final int material_clockface_textview = (int) 0x7f0e0165;
	public static final int material_clockface_view = (int) 0x7f0e0166;
	public static final int material_radial_view_group = (int) 0x7f0e0167;
	public static final int material_textinput_timepicker = (int) 0x7f0e0168;
	public static final int material_time_chip = (int) 0x7f0e0169;
	public static final int material_time_input = (int) 0x7f0e016a;
	public static final int material_timepicker = (int) 0x7f0e016b;
	public static final int material_timepicker_dialog = (int) 0x7f0e016c;
	public static final int material_timepicker_textinput_display = (int) 0x7f0e016d;
	public static final int mtrl_alert_dialog = (int) 0x7f0e0189;
	public static final int mtrl_alert_dialog_actions = (int) 0x7f0e018a;
	public static final int mtrl_alert_dialog_title = (int) 0x7f0e018b;
	public static final int mtrl_alert_select_dialog_item = (int) 0x7f0e018c;
	public static final int mtrl_alert_select_dialog_multichoice = (int) 0x7f0e018d;
	public static final int mtrl_alert_select_dialog_singlechoice = (int) 0x7f0e018e;
	public static final int mtrl_calendar_day = (int) 0x7f0e0190;
	public static final int mtrl_calendar_day_of_week = (int) 0x7f0e0191;
	public static final int mtrl_calendar_days_of_week = (int) 0x7f0e0192;
	public static final int mtrl_calendar_horizontal = (int) 0x7f0e0193;
	public static final int mtrl_calendar_month = (int) 0x7f0e0194;
	public static final int mtrl_calendar_month_labeled = (int) 0x7f0e0195;
	public static final int mtrl_calendar_month_navigation = (int) 0x7f0e0196;
	public static final int mtrl_calendar_months = (int) 0x7f0e0197;
	public static final int mtrl_calendar_vertical = (int) 0x7f0e0198;
	public static final int mtrl_calendar_year = (int) 0x7f0e0199;
	public static final int mtrl_layout_snackbar = (int) 0x7f0e019a;
	public static final int mtrl_layout_snackbar_include = (int) 0x7f0e019b;
	public static final int mtrl_navigation_rail_item = (int) 0x7f0e019c;
	public static final int mtrl_picker_actions = (int) 0x7f0e019d;
	public static final int mtrl_picker_dialog = (int) 0x7f0e019e;
	public static final int mtrl_picker_fullscreen = (int) 0x7f0e019f;
	public static final int mtrl_picker_header_dialog = (int) 0x7f0e01a0;
	public static final int mtrl_picker_header_fullscreen = (int) 0x7f0e01a1;
	public static final int mtrl_picker_header_selection_text = (int) 0x7f0e01a2;
	public static final int mtrl_picker_header_title_text = (int) 0x7f0e01a3;
	public static final int mtrl_picker_header_toggle = (int) 0x7f0e01a4;
	public static final int mtrl_picker_text_input_date = (int) 0x7f0e01a5;
	public static final int mtrl_picker_text_input_date_range = (int) 0x7f0e01a6;
	/**
	 * Within the notification_ group the values skip from 0x7f0e01b6 to 0x7f0e01be and again from
	 * 0x7f0e01bf to 0x7f0e01c3, another reason to reference each name directly.
	 */
	public static final int notification_action = (int) 0x7f0e01b5;
	public static final int notification_action_tombstone = (int) 0x7f0e01b6;
	public static final int notification_template_custom_big = (int) 0x7f0e01be;
	public static final int notification_template_icon_group = (int) 0x7f0e01bf;
	public static final int notification_template_part_chronometer = (int) 0x7f0e01c3;
	public static final int notification_template_part_time = (int) 0x7f0e01c4;
	public static final int select_dialog_item_material = (int) 0x7f0e01ff;
	public static final int select_dialog_multichoice_material = (int) 0x7f0e0200;
	public static final int select_dialog_singlechoice_material = (int) 0x7f0e0201;
	/**
	 * Holds the largest value in the class, 0x7f0e020a.
	 */
	public static final int support_simple_spinner_dropdown_item = (int) 0x7f0e020a;
}
