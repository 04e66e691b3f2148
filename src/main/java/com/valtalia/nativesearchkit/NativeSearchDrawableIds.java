/*
 * Holds a flat table of 153 named int constants, grouped by name prefix and listed in strictly
 * ascending value order, so no two names share a value. Every constant but one is a compile-time
 * constant that the Java compiler copies into any class that reads it; ic_search_placeholder alone
 * is a blank final assigned in the static initializer, so it is read from this class at run time
 * and reading it causes the class to be initialized.
 */
package com.valtalia.nativesearchkit;

/**
 * Declared abstract with no constructor and no methods, so it cannot be instantiated directly;
 * every member is static.
 */
public abstract class NativeSearchDrawableIds {
    /**
     * The abc_ entries run without gaps from 2131230767 here to 2131230845 at abc_vector_test, 79
     * values one apart; because these values are inlined into callers, changing one takes effect
     * in a caller only after that caller is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
    public static final int abc_action_bar_item_background_material = 2131230768;
    public static final int abc_btn_borderless_material = 2131230769;
    public static final int abc_btn_check_material = 2131230770;
    public static final int abc_btn_check_material_anim = 2131230771;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230773;
    public static final int abc_btn_colored_material = 2131230774;
    public static final int abc_btn_default_mtrl_shape = 2131230775;
    public static final int abc_btn_radio_material = 2131230776;
    public static final int abc_btn_radio_material_anim = 2131230777;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230778;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230779;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230780;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230781;
    public static final int abc_cab_background_internal_bg = 2131230782;
    public static final int abc_cab_background_top_material = 2131230783;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230784;
    public static final int abc_control_background_material = 2131230785;
    public static final int abc_dialog_material_background = 2131230786;
    public static final int abc_edit_text_material = 2131230787;
    public static final int abc_ic_ab_back_material = 2131230788;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230789;
    public static final int abc_ic_clear_material = 2131230790;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230791;
    public static final int abc_ic_go_search_api_material = 2131230792;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230793;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_overflow_material = 2131230795;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230796;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230798;
    public static final int abc_ic_search_api_material = 2131230799;
    public static final int abc_ic_voice_search_api_material = 2131230800;
    public static final int abc_item_background_holo_dark = 2131230801;
    public static final int abc_item_background_holo_light = 2131230802;
    public static final int abc_list_divider_material = 2131230803;
    public static final int abc_list_divider_mtrl_alpha = 2131230804;
    public static final int abc_list_focused_holo = 2131230805;
    public static final int abc_list_longpressed_holo = 2131230806;
    public static final int abc_list_pressed_holo_dark = 2131230807;
    public static final int abc_list_pressed_holo_light = 2131230808;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230809;
    public static final int abc_list_selector_background_transition_holo_light = 2131230810;
    public static final int abc_list_selector_disabled_holo_dark = 2131230811;
    public static final int abc_list_selector_disabled_holo_light = 2131230812;
    public static final int abc_list_selector_holo_dark = 2131230813;
    public static final int abc_list_selector_holo_light = 2131230814;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230815;
    public static final int abc_popup_background_mtrl_mult = 2131230816;
    public static final int abc_ratingbar_indicator_material = 2131230817;
    public static final int abc_ratingbar_material = 2131230818;
    public static final int abc_ratingbar_small_material = 2131230819;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230820;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230821;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230822;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230824;
    public static final int abc_seekbar_thumb_material = 2131230825;
    public static final int abc_seekbar_tick_mark_material = 2131230826;
    public static final int abc_seekbar_track_material = 2131230827;
    public static final int abc_spinner_mtrl_am_alpha = 2131230828;
    public static final int abc_spinner_textfield_background_material = 2131230829;
    public static final int abc_star_black_48dp = 2131230830;
    public static final int abc_star_half_black_48dp = 2131230831;
    public static final int abc_switch_thumb_material = 2131230832;
    public static final int abc_switch_track_mtrl_alpha = 2131230833;
    public static final int abc_tab_indicator_material = 2131230834;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230835;
    public static final int abc_text_cursor_material = 2131230836;
    public static final int abc_text_select_handle_left_mtrl = 2131230837;
    public static final int abc_text_select_handle_middle_mtrl = 2131230838;
    public static final int abc_text_select_handle_right_mtrl = 2131230839;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230840;
    public static final int abc_textfield_default_mtrl_alpha = 2131230841;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230842;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230843;
    public static final int abc_textfield_search_material = 2131230844;
    public static final int abc_vector_test = 2131230845;
    /**
     * The sequence jumps by 13 here, from 2131230845 to 2131230858, so values past the abc_ block
     * are not contiguous with it and adding an offset to one constant does not reliably give
     * another.
     */
    public static final int avd_hide_password = 2131230858;
    public static final int avd_show_password = 2131230859;
    public static final int bg_search = 2131230878;
    /**
     * The two checkbox states and their two transitions take four consecutive values, 2131230882
     * to 2131230885, and the radio group after it starts at 2131230887, leaving 2131230886 out of
     * the table.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230882;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230883;
    public static final int btn_checkbox_unchecked_mtrl = 2131230884;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230885;
    public static final int btn_radio_off_mtrl = 2131230887;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230888;
    public static final int btn_radio_on_mtrl = 2131230889;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230890;
    /**
     * The design_ group holds five consecutive values, 2131230955 to 2131230959, after a gap of 65
     * from the last radio entry.
     */
    public static final int design_fab_background = 2131230955;
    public static final int design_ic_visibility = 2131230956;
    public static final int design_ic_visibility_off = 2131230957;
    public static final int design_password_eye = 2131230958;
    public static final int design_snackbar_background = 2131230959;
    /**
     * From here the ic_ entries are spread apart, for example 2131231107, then 2131231128, then
     * 2131231194, so adjacent names differ by 21 and 66 rather than by one.
     */
    public static final int ic_baseline_date_range_24 = 2131231107;
    public static final int ic_clock_black_24dp = 2131231128;
    public static final int ic_keyboard_black_24dp = 2131231194;
    public static final int ic_launcher_background = 2131231200;
    public static final int ic_launcher_foreground = 2131231201;
    /**
     * The m3 chip icons take three consecutive values, 2131231208 to 2131231210, and the mtrl chip
     * and circle icons below take four, 2131231233 to 2131231236.
     */
    public static final int ic_m3_chip_check = 2131231208;
    public static final int ic_m3_chip_checked_circle = 2131231209;
    public static final int ic_m3_chip_close = 2131231210;
    public static final int ic_mtrl_checked_circle = 2131231233;
    public static final int ic_mtrl_chip_checked_black = 2131231234;
    public static final int ic_mtrl_chip_checked_circle = 2131231235;
    public static final int ic_mtrl_chip_close_circle = 2131231236;
    public static final int ic_round_cancel_24 = 2131231274;
    public static final int ic_search_gray = 2131231277;
    /**
     * Declared without an initializer, so the compiler requires the static block at the end of the
     * class to assign it exactly once; because it is not a constant variable it cannot serve as a
     * switch case label, and callers read its value from this class instead of holding an inlined
     * copy.
     */
    public static final int ic_search_placeholder;
    /**
     * The m3_ group runs 2131231377 to 2131231379 and then 2131231381 to 2131231384, skipping
     * 2131231380.
     */
    public static final int m3_popupmenu_background_overlay = 2131231377;
    public static final int m3_radiobutton_ripple = 2131231378;
    public static final int m3_selection_control_ripple = 2131231379;
    public static final int m3_tabs_background = 2131231381;
    public static final int m3_tabs_line_indicator = 2131231382;
    public static final int m3_tabs_rounded_line_indicator = 2131231383;
    public static final int m3_tabs_transparent_background = 2131231384;
    /**
     * The material_ entries are ten consecutive values, 2131231386 to 2131231395, one per line in
     * declaration order.
     */
    public static final int material_cursor_drawable = 2131231386;
    public static final int material_ic_calendar_black_24dp = 2131231387;
    public static final int material_ic_clear_black_24dp = 2131231388;
    public static final int material_ic_edit_black_24dp = 2131231389;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231390;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231391;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231392;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231393;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231394;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231395;
    /**
     * The mtrl_ entries break into runs: 2131231427 to 2131231431, then 2131231435, then
     * 2131231437 to 2131231439, then 2131231452 after a jump of 13.
     */
    public static final int mtrl_dialog_background = 2131231427;
    public static final int mtrl_dropdown_arrow = 2131231428;
    public static final int mtrl_ic_arrow_drop_down = 2131231429;
    public static final int mtrl_ic_arrow_drop_up = 2131231430;
    public static final int mtrl_ic_cancel = 2131231431;
    public static final int mtrl_ic_error = 2131231435;
    public static final int mtrl_navigation_bar_item_background = 2131231437;
    public static final int mtrl_popupmenu_background = 2131231438;
    public static final int mtrl_popupmenu_background_overlay = 2131231439;
    public static final int mtrl_tabs_default_indicator = 2131231452;
    /**
     * navigation_empty_icon at 2131231454 sits two below the notification block's start at
     * 2131231456, with 2131231455 absent.
     */
    public static final int navigation_empty_icon = 2131231454;
    /**
     * The notification_ entries hold 2131231456 to 2131231463 without gaps, then resume at
     * 2131231465 after skipping 2131231464, running to notify_panel_notification_icon_bg at
     * 2131231468.
     */
    public static final int notification_action_background = 2131231456;
    public static final int notification_bg = 2131231457;
    public static final int notification_bg_low = 2131231458;
    public static final int notification_bg_low_normal = 2131231459;
    public static final int notification_bg_low_pressed = 2131231460;
    public static final int notification_bg_normal = 2131231461;
    public static final int notification_bg_normal_pressed = 2131231462;
    public static final int notification_icon_background = 2131231463;
    public static final int notification_template_icon_bg = 2131231465;
    public static final int notification_template_icon_low_bg = 2131231466;
    public static final int notification_tile_bg = 2131231467;
    public static final int notify_panel_notification_icon_bg = 2131231468;
    /**
     * The last three entries jump to 2131231504, then 2131231510 and 2131231511, so
     * tooltip_frame_light holds the largest value in the table.
     */
    public static final int test_level_drawable = 2131231504;
    public static final int tooltip_frame_dark = 2131231510;
    public static final int tooltip_frame_light = 2131231511;

    static {
        // This is the single assignment the blank final allows, run once during class
        // initialization; 2131231278 is one above ic_search_gray and below
        // m3_popupmenu_background_overlay, so the table's ascending order still holds.
        ic_search_placeholder = 2131231278;
    }
}
