/*
 * Maps layout names to int identifiers through public static final fields that other code reads
 * statically. Most fields are initialized in their declarations, which makes them compile-time
 * constants that the Java compiler copies into each class reading them. Four bookmark fields are
 * blank finals filled in by the static block, so readers fetch their values from this class at run
 * time, after it initializes. Across the whole table, values rise strictly in the same order as
 * the alphabetical names, including the four assigned later.
 */
package com.valtalia.bookmark;

/**
 * Abstract and without methods, so it serves purely as a holder of static values; each field is
 * assigned exactly once.
 */
public abstract class LayoutResources {
    /**
     * The 28 abc_ names take consecutive values from 2131623936 to 2131623963 with no gaps, so no
     * free value remains inside this range.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The value jumps from 2131623963 to 2131624023 here, yet the rising order still follows the
     * names.
     */
    public static final int custom_dialog = 2131624023;
    public static final int design_bottom_navigation_item = 2131624026;
    public static final int design_bottom_sheet_dialog = 2131624027;
    public static final int design_layout_snackbar = 2131624028;
    public static final int design_layout_snackbar_include = 2131624029;
    public static final int design_layout_tab_icon = 2131624030;
    public static final int design_layout_tab_text = 2131624031;
    public static final int design_menu_item_action_area = 2131624032;
    public static final int design_navigation_item = 2131624033;
    public static final int design_navigation_item_header = 2131624034;
    public static final int design_navigation_item_separator = 2131624035;
    public static final int design_navigation_item_subheader = 2131624036;
    public static final int design_navigation_menu = 2131624037;
    public static final int design_navigation_menu_item = 2131624038;
    public static final int design_text_input_end_icon = 2131624039;
    public static final int design_text_input_start_icon = 2131624040;
    /**
     * Blank final: the static block must assign it exactly once. Because it is not a compile-time
     * constant, it cannot serve as a switch case label or annotation value, and other classes see
     * its value at run time rather than a copy made when they were compiled.
     */
    public static final int fragment_bookmark;
    /**
     * Set to 2131624232 below, which keeps the rising order between fragment_bookmark and
     * item_header.
     */
    public static final int item_bookmark;
    public static final int item_header;
    public static final int item_publication_header;
    /**
     * Values are inline again, so this field and every field after it are compile-time constants.
     */
    public static final int layout_bookmark_bottom_selection_view = 2131624265;
    /**
     * Fourteen consecutive values, 2131624288 through 2131624301.
     */
    public static final int material_chip_input_combo = 2131624288;
    public static final int material_clock_display = 2131624289;
    public static final int material_clock_display_divider = 2131624290;
    public static final int material_clock_period_toggle = 2131624291;
    public static final int material_clock_period_toggle_land = 2131624292;
    public static final int material_clockface_textview = 2131624293;
    public static final int material_clockface_view = 2131624294;
    public static final int material_radial_view_group = 2131624295;
    public static final int material_textinput_timepicker = 2131624296;
    public static final int material_time_chip = 2131624297;
    public static final int material_time_input = 2131624298;
    public static final int material_timepicker = 2131624299;
    public static final int material_timepicker_dialog = 2131624300;
    public static final int material_timepicker_textinput_display = 2131624301;
    /**
     * Six values from 2131624329 to 2131624334; the calendar entries resume at 2131624336, so no
     * field here holds 2131624335.
     */
    public static final int mtrl_alert_dialog = 2131624329;
    public static final int mtrl_alert_dialog_actions = 2131624330;
    public static final int mtrl_alert_dialog_title = 2131624331;
    public static final int mtrl_alert_select_dialog_item = 2131624332;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624333;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624334;
    /**
     * Twenty-three consecutive values, 2131624336 through 2131624358.
     */
    public static final int mtrl_calendar_day = 2131624336;
    public static final int mtrl_calendar_day_of_week = 2131624337;
    public static final int mtrl_calendar_days_of_week = 2131624338;
    public static final int mtrl_calendar_horizontal = 2131624339;
    public static final int mtrl_calendar_month = 2131624340;
    public static final int mtrl_calendar_month_labeled = 2131624341;
    public static final int mtrl_calendar_month_navigation = 2131624342;
    public static final int mtrl_calendar_months = 2131624343;
    public static final int mtrl_calendar_vertical = 2131624344;
    public static final int mtrl_calendar_year = 2131624345;
    public static final int mtrl_layout_snackbar = 2131624346;
    public static final int mtrl_layout_snackbar_include = 2131624347;
    public static final int mtrl_navigation_rail_item = 2131624348;
    public static final int mtrl_picker_actions = 2131624349;
    public static final int mtrl_picker_dialog = 2131624350;
    public static final int mtrl_picker_fullscreen = 2131624351;
    public static final int mtrl_picker_header_dialog = 2131624352;
    public static final int mtrl_picker_header_fullscreen = 2131624353;
    public static final int mtrl_picker_header_selection_text = 2131624354;
    public static final int mtrl_picker_header_title_text = 2131624355;
    public static final int mtrl_picker_header_toggle = 2131624356;
    public static final int mtrl_picker_text_input_date = 2131624357;
    public static final int mtrl_picker_text_input_date_range = 2131624358;
    /**
     * The notification entries come in consecutive pairs, 2131624373 and 2131624374, 2131624382
     * and 2131624383, and 2131624387 and 2131624388, with gaps between the pairs.
     */
    public static final int notification_action = 2131624373;
    public static final int notification_action_tombstone = 2131624374;
    public static final int notification_template_custom_big = 2131624382;
    public static final int notification_template_icon_group = 2131624383;
    public static final int notification_template_part_chronometer = 2131624387;
    public static final int notification_template_part_time = 2131624388;
    public static final int select_dialog_item_material = 2131624447;
    public static final int select_dialog_multichoice_material = 2131624448;
    public static final int select_dialog_singlechoice_material = 2131624449;
    /**
     * The highest value in the table, 2131624458.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624458;

    static {
        // Runs once during class initialization, before any other class can read these four
        // fields. The assignment order differs from declaration order, which Java allows because
        // no assignment reads another field.
        item_bookmark = 2131624232;
        // 2131624180 is the lowest of the four values, matching the way its name sorts before the
        // item_ names.
        fragment_bookmark = 2131624180;
        item_header = 2131624236;
        item_publication_header = 2131624242;
    }

}
