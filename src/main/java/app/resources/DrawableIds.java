/*
 * Holds int identifiers, one per named drawable, as public static final fields of a class that
 * can't be instantiated, so other code reads them by name. Most fields get their value in their
 * declaration, which makes them compile-time constants. A second set is declared blank and
 * assigned once each in the static block at the end. The two kinds reach readers differently:
 * constants are copied into the referring code when it is compiled, while the blank ones are read
 * from this class at run time after its static block has run. Across both kinds, values rise with
 * the alphabetical order of the names.
 */
package app.resources;

/**
 * Declared abstract with no constructor or instance members, so it can't be created with new and
 * serves only as a namespace for the static fields, read as DrawableIds.name.
 */
public abstract class DrawableIds {
    /**
     * An initializer like this one makes the field a constant variable. javac writes 2131230767
     * straight into any class that names it, so changing the number here has no effect on such a
     * class until that class is recompiled too. Values declared this way can also serve as case
     * labels in a switch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
    public static final int abc_action_bar_item_background_material = 2131230768;
    public static final int abc_btn_borderless_material = 2131230769;
    public static final int abc_btn_check_material = 2131230770;
    /**
     * Within most runs of names the values step by one. For example, abc_btn_check_material is
     * 2131230770 and abc_btn_check_material_anim right after it is 2131230771. Nothing in the
     * class relies on that arithmetic, so ids are compared by field, not by offset from a
     * neighbour.
     */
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
     * This is a blank final with no initializer, so it is not a constant and can't be a switch
     * case label. Its value 2131230846 comes from the static block below and fits between
     * abc_vector_test at 2131230845 and article_cutout_view_selector at 2131230849. Reading it
     * first makes the JVM run that block, and the compiler requires the block to assign it exactly
     * once.
     */
    public static final int above_shadow;
    public static final int article_cutout_view_selector = 2131230849;
    public static final int article_text_view_selector = 2131230850;
    /**
     * These two also get their values later, 2131230851 and 2131230852. They fill the slot between
     * article_text_view_selector (2131230850) and article_top_menu_font_size_control (2131230853),
     * so the numeric order still matches the name order.
     */
    public static final int article_top_filled_bookmark;
    public static final int article_top_menu_add_bookmark;
    public static final int article_top_menu_font_size_control = 2131230853;
    public static final int article_top_menu_print_article = 2131230854;
    public static final int article_top_menu_readout_loud = 2131230855;
    public static final int article_top_menu_share = 2131230856;
    public static final int articlelist = 2131230857;
    public static final int avd_hide_password = 2131230858;
    public static final int avd_show_password = 2131230859;
    /**
     * A gap example: avd_show_password is 2131230859, below_shadow gets 2131230867 from the static
     * block and bg_cancel_button is 2131230869. No field here holds 2131230860 through 2131230866
     * or 2131230868, so ids in this class are not contiguous and can't be found by counting from a
     * neighbour.
     */
    public static final int below_shadow;
    public static final int bg_cancel_button = 2131230869;
    public static final int bg_login_field = 2131230876;
    public static final int bg_signin_btn = 2131230879;
    public static final int btn_checkbox_checked_mtrl = 2131230882;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230883;
    public static final int btn_checkbox_unchecked_mtrl = 2131230884;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230885;
    public static final int btn_radio_off_mtrl = 2131230887;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230888;
    public static final int btn_radio_on_mtrl = 2131230889;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230890;
    public static final int button = 2131230891;
    public static final int crop_cancel = 2131230942;
    public static final int crop_image_menu_rotate_left = 2131230943;
    public static final int crop_image_menu_rotate_right = 2131230944;
    public static final int crop_image_rotate_left = 2131230945;
    public static final int crop_image_rotate_right = 2131230946;
    public static final int crop_page_img_email = 2131230947;
    public static final int crop_page_img_print = 2131230948;
    public static final int crop_sharing = 2131230949;
    public static final int default_dot = 2131230952;
    public static final int design_fab_background = 2131230955;
    public static final int design_ic_visibility = 2131230956;
    public static final int design_ic_visibility_off = 2131230957;
    public static final int design_password_eye = 2131230958;
    public static final int design_snackbar_background = 2131230959;
    public static final int dummy_interstitial = 2131230990;
    /**
     * These are four blank finals in a row, set in the static block to 2131231080 through
     * 2131231083. They sit between dummy_interstitial at 2131230990 and home at 2131231086.
     */
    public static final int full_screen_close;
    public static final int full_screen_open;
    public static final int fullscreen_controller_closing;
    public static final int fullscreen_controller_expanding;
    public static final int home = 2131231086;
    /**
     * Unlike home just above it, this is not a constant, so code that needs it in a branch has to
     * compare with if/else rather than use a switch case.
     */
    public static final int home_icon_with_tint;
    public static final int ic_archive = 2131231090;
    public static final int ic_arrow_down_24dp = 2131231095;
    public static final int ic_article_share = 2131231102;
    public static final int ic_baseline_delete_24 = 2131231108;
    public static final int ic_chevron_left_white_24dp = 2131231125;
    public static final int ic_chevron_right_white_24dp = 2131231126;
    public static final int ic_clock_black_24dp = 2131231128;
    public static final int ic_close = 2131231129;
    public static final int ic_close_white_24dp = 2131231132;
    /**
     * ic_closeplus is filled in later with 2131231133, one above ic_close_white_24dp. ic_down
     * below it gets 2131231144, between ic_delete at 2131231140 and ic_error_red_24dp at
     * 2131231157.
     */
    public static final int ic_closeplus;
    public static final int ic_delete = 2131231140;
    public static final int ic_down;
    public static final int ic_error_red_24dp = 2131231157;
    public static final int ic_flip_24 = 2131231167;
    public static final int ic_font_size_control = 2131231168;
    public static final int ic_format_size_white_24dp = 2131231170;
    public static final int ic_fullpage = 2131231171;
    public static final int ic_icon_arrow_left = 2131231190;
    public static final int ic_icon_arrow_right = 2131231191;
    public static final int ic_keyboard_black_24dp = 2131231194;
    public static final int ic_launcher = 2131231199;
    public static final int ic_launcher_background = 2131231200;
    public static final int ic_launcher_foreground = 2131231201;
    public static final int ic_link_white_24dp = 2131231203;
    public static final int ic_locked = 2131231207;
    public static final int ic_menu_add_bookmark = 2131231213;
    public static final int ic_menu_article_view = 2131231216;
    public static final int ic_menu_bookmark_added = 2131231217;
    public static final int ic_menu_delete = 2131231218;
    public static final int ic_menu_fit_to_height = 2131231219;
    public static final int ic_menu_fit_to_width = 2131231220;
    public static final int ic_menu_history_back = 2131231221;
    public static final int ic_menu_mail = 2131231222;
    /**
     * The two navigation entries take 2131231223 and 2131231224 from the static block, sitting
     * between ic_menu_mail at 2131231222 and ic_menu_page_view at 2131231225.
     */
    public static final int ic_menu_navigation;
    public static final int ic_menu_navigation_selected;
    public static final int ic_menu_page_view = 2131231225;
    public static final int ic_menu_print = 2131231226;
    public static final int ic_menu_share = 2131231227;
    public static final int ic_menu_textsize = 2131231228;
    public static final int ic_mtrl_checked_circle = 2131231233;
    public static final int ic_mtrl_chip_checked_black = 2131231234;
    public static final int ic_mtrl_chip_checked_circle = 2131231235;
    public static final int ic_mtrl_chip_close_circle = 2131231236;
    public static final int ic_nav_bookmarks = 2131231238;
    public static final int ic_nav_downloaded = 2131231239;
    public static final int ic_nav_home = 2131231240;
    public static final int ic_nav_issues = 2131231241;
    public static final int ic_nav_news = 2131231242;
    public static final int ic_nav_profile = 2131231243;
    public static final int ic_nav_scrubber = 2131231244;
    public static final int ic_nav_settings = 2131231245;
    public static final int ic_navigation = 2131231246;
    public static final int ic_next = 2131231247;
    public static final int ic_pause = 2131231255;
    /**
     * ic_play and ic_plus become 2131231260 and 2131231262. Although they are assigned elsewhere,
     * they still sort after ic_pause (2131231255) and before ic_prev (2131231266).
     */
    public static final int ic_play;
    public static final int ic_plus;
    public static final int ic_prev = 2131231266;
    public static final int ic_readout_loud = 2131231268;
    public static final int ic_rotate_left_24 = 2131231272;
    public static final int ic_rotate_right_24 = 2131231273;
    public static final int ic_round_wifi_24 = 2131231275;
    public static final int ic_search_white_24dp = 2131231279;
    public static final int ic_select_marker = 2131231280;
    public static final int ic_stibo_dx = 2131231291;
    public static final int ic_stop = 2131231292;
    /**
     * ic_stop_beta becomes 2131231293, directly after ic_stop. The two tab index entries below it
     * become 2131231295 and 2131231296, directly before ic_tab_article_mode_arrow_left at
     * 2131231297.
     */
    public static final int ic_stop_beta;
    public static final int ic_tab_article_index_expandable;
    public static final int ic_tab_article_index_expanded;
    public static final int ic_tab_article_mode_arrow_left = 2131231297;
    public static final int ic_tab_article_mode_arrow_right = 2131231298;
    public static final int ic_toc_white_24dp = 2131231301;
    public static final int ic_unlocked = 2131231303;
    /**
     * This field is assigned 2131231304 at class initialization, one above ic_unlocked
     * (2131231303).
     */
    public static final int ic_up;
    public static final int ic_watermark = 2131231306;
    public static final int ic_watermark_bookmarks = 2131231307;
    /**
     * Values jump here from 2131231307 to 2131231372, so no field in this class lies between the
     * watermark entries and this one.
     */
    public static final int lostconnection = 2131231372;
    public static final int mark_font_size_slider = 2131231385;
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
    public static final int menu_add_bookmark = 2131231397;
    public static final int menu_crop_cancel = 2131231398;
    public static final int menu_crop_issue = 2131231399;
    public static final int menu_crop_page_image = 2131231400;
    /**
     * These blank finals are set to 2131231401 and 2131231402, between menu_crop_page_image
     * (2131231400) and menu_history_back (2131231403). Among the menu_* fields, only these two are
     * read at run time rather than inlined.
     */
    public static final int menu_fit_to_height;
    public static final int menu_fit_to_width;
    public static final int menu_history_back = 2131231403;
    public static final int menu_scrubber = 2131231404;
    public static final int menu_share = 2131231405;
    public static final int mtrl_dialog_background = 2131231427;
    public static final int mtrl_dropdown_arrow = 2131231428;
    public static final int mtrl_ic_arrow_drop_down = 2131231429;
    public static final int mtrl_ic_arrow_drop_up = 2131231430;
    public static final int mtrl_ic_cancel = 2131231431;
    public static final int mtrl_ic_error = 2131231435;
    public static final int mtrl_navigation_bar_item_background = 2131231437;
    public static final int mtrl_popupmenu_background = 2131231438;
    public static final int mtrl_tabs_default_indicator = 2131231452;
    public static final int navigation_drawer_selector = 2131231453;
    public static final int navigation_empty_icon = 2131231454;
    public static final int next_svg = 2131231455;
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
     * overlay_next and overlay_previous get 2131231471 and 2131231472, just before page_indicator
     * at 2131231473.
     */
    public static final int overlay_next;
    public static final int overlay_previous;
    public static final int page_indicator = 2131231473;
    public static final int preference_list_divider_material = 2131231474;
    public static final int previous_svg = 2131231475;
    /**
     * This field is assigned 2131231476, between previous_svg at 2131231475 and scrubber at
     * 2131231479.
     */
    public static final int round_border_background;
    public static final int scrubber = 2131231479;
    public static final int scrubber_background = 2131231480;
    public static final int seek_bar_line = 2131231483;
    public static final int seek_line = 2131231484;
    public static final int seek_thumb = 2131231485;
    public static final int selected_dot = 2131231486;
    public static final int sharing_white = 2131231488;
    public static final int splash_screen = 2131231489;
    public static final int splash_screen_image = 2131231490;
    public static final int tab_selector = 2131231503;
    public static final int test_level_drawable = 2131231504;
    /**
     * The three thumbnail_* blank finals get 2131231505 through 2131231507, between
     * test_level_drawable (2131231504) and thumbnailoverview (2131231508).
     */
    public static final int thumbnail_border;
    public static final int thumbnail_border_invisible;
    public static final int thumbnail_overlay;
    public static final int thumbnailoverview = 2131231508;
    public static final int tick_font_size_slider = 2131231509;
    public static final int tooltip_frame_dark = 2131231510;
    public static final int tooltip_frame_light = 2131231511;
    /**
     * This is the highest value in the class at 2131231515. The lowest is
     * abc_ab_share_pack_mtrl_alpha at 2131230767.
     */
    public static final int widget_close = 2131231515;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // This block runs once when the class is first initialized, which a read of any blank
        // final above causes but a read of a constant field does not. Each blank final must be
        // assigned here exactly once: leaving one out or assigning it twice is a compile error.
        // Order within the block doesn't matter because no line reads another field.
        above_shadow = 2131230846;
        article_top_filled_bookmark = 2131230851;
        article_top_menu_add_bookmark = 2131230852;
        below_shadow = 2131230867;
        full_screen_close = 2131231080;
        full_screen_open = 2131231081;
        fullscreen_controller_closing = 2131231082;
        fullscreen_controller_expanding = 2131231083;
        home_icon_with_tint = 2131231087;
        ic_closeplus = 2131231133;
        ic_down = 2131231144;
        ic_menu_navigation = 2131231223;
        ic_menu_navigation_selected = 2131231224;
        ic_play = 2131231260;
        ic_plus = 2131231262;
        ic_stop_beta = 2131231293;
        // No assignment depends on another field, so a new blank final is added by declaring it
        // above and giving it one line here.
        ic_tab_article_index_expandable = 2131231295;
        ic_tab_article_index_expanded = 2131231296;
        ic_up = 2131231304;
        menu_fit_to_height = 2131231401;
        menu_fit_to_width = 2131231402;
        overlay_next = 2131231471;
        overlay_previous = 2131231472;
        round_border_background = 2131231476;
        thumbnail_border = 2131231505;
        thumbnail_border_invisible = 2131231506;
        thumbnail_overlay = 2131231507;
    }

}
