package androidx.media3.exoplayer;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968641;
        public static final int font = 2130969281;
        public static final int fontProviderAuthority = 2130969283;
        public static final int fontProviderCerts = 2130969284;
        public static final int fontProviderFetchStrategy = 2130969286;
        public static final int fontProviderFetchTimeout = 2130969287;
        public static final int fontProviderPackage = 2130969288;
        public static final int fontProviderQuery = 2130969289;
        public static final int fontProviderSystemFontFamily = 2130969290;
        public static final int fontStyle = 2130969291;
        public static final int fontVariationSettings = 2130969292;
        public static final int fontWeight = 2130969293;
        public static final int lStar = 2130969453;
        public static final int nestedScrollViewStyle = 2130969716;
        public static final int queryPatterns = 2130969813;
        public static final int shortcutMatchRequired = 2130969899;
        public static final int ttcIndex = 2130970240;

        private attr() {
        }
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099698;
        public static final int androidx_core_secondary_text_default_material_light = 2131099699;
        public static final int notification_action_color_filter = 2131100609;
        public static final int notification_icon_bg_color = 2131100612;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165307;
        public static final int compat_button_inset_vertical_material = 2131165308;
        public static final int compat_button_padding_horizontal_material = 2131165309;
        public static final int compat_button_padding_vertical_material = 2131165310;
        public static final int compat_control_corner_material = 2131165311;
        public static final int compat_notification_large_icon_max_height = 2131165312;
        public static final int compat_notification_large_icon_max_width = 2131165313;
        public static final int notification_action_icon_size = 2131166136;
        public static final int notification_action_text_size = 2131166137;
        public static final int notification_big_circle_margin = 2131166138;
        public static final int notification_content_margin_start = 2131166139;
        public static final int notification_large_icon_height = 2131166140;
        public static final int notification_large_icon_width = 2131166141;
        public static final int notification_main_column_padding_top = 2131166142;
        public static final int notification_media_narrow_margin = 2131166143;
        public static final int notification_right_icon_size = 2131166144;
        public static final int notification_right_side_padding_top = 2131166145;
        public static final int notification_small_icon_background_padding = 2131166146;
        public static final int notification_small_icon_size_as_large = 2131166147;
        public static final int notification_subtext_size = 2131166148;
        public static final int notification_top_pad = 2131166149;
        public static final int notification_top_pad_large_text = 2131166150;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231455;
        public static final int notification_bg = 2131231456;
        public static final int notification_bg_low = 2131231457;
        public static final int notification_bg_low_normal = 2131231458;
        public static final int notification_bg_low_pressed = 2131231459;
        public static final int notification_bg_normal = 2131231460;
        public static final int notification_bg_normal_pressed = 2131231461;
        public static final int notification_icon_background = 2131231462;
        public static final int notification_template_icon_bg = 2131231464;
        public static final int notification_template_icon_low_bg = 2131231465;
        public static final int notification_tile_bg = 2131231466;
        public static final int notify_panel_notification_icon_bg = 2131231467;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131427357;
        public static final int accessibility_custom_action_0 = 2131427358;
        public static final int accessibility_custom_action_1 = 2131427359;
        public static final int accessibility_custom_action_10 = 2131427360;
        public static final int accessibility_custom_action_11 = 2131427361;
        public static final int accessibility_custom_action_12 = 2131427362;
        public static final int accessibility_custom_action_13 = 2131427363;
        public static final int accessibility_custom_action_14 = 2131427364;
        public static final int accessibility_custom_action_15 = 2131427365;
        public static final int accessibility_custom_action_16 = 2131427366;
        public static final int accessibility_custom_action_17 = 2131427367;
        public static final int accessibility_custom_action_18 = 2131427368;
        public static final int accessibility_custom_action_19 = 2131427369;
        public static final int accessibility_custom_action_2 = 2131427370;
        public static final int accessibility_custom_action_20 = 2131427371;
        public static final int accessibility_custom_action_21 = 2131427372;
        public static final int accessibility_custom_action_22 = 2131427373;
        public static final int accessibility_custom_action_23 = 2131427374;
        public static final int accessibility_custom_action_24 = 2131427375;
        public static final int accessibility_custom_action_25 = 2131427376;
        public static final int accessibility_custom_action_26 = 2131427377;
        public static final int accessibility_custom_action_27 = 2131427378;
        public static final int accessibility_custom_action_28 = 2131427379;
        public static final int accessibility_custom_action_29 = 2131427380;
        public static final int accessibility_custom_action_3 = 2131427381;
        public static final int accessibility_custom_action_30 = 2131427382;
        public static final int accessibility_custom_action_31 = 2131427383;
        public static final int accessibility_custom_action_4 = 2131427384;
        public static final int accessibility_custom_action_5 = 2131427385;
        public static final int accessibility_custom_action_6 = 2131427386;
        public static final int accessibility_custom_action_7 = 2131427387;
        public static final int accessibility_custom_action_8 = 2131427388;
        public static final int accessibility_custom_action_9 = 2131427389;
        public static final int action_container = 2131427404;
        public static final int action_divider = 2131427408;
        public static final int action_image = 2131427409;
        public static final int action_text = 2131427440;
        public static final int actions = 2131427442;
        public static final int async = 2131427507;
        public static final int blocking = 2131427537;
        public static final int chronometer = 2131427671;
        public static final int dialog_button = 2131427771;
        public static final int forever = 2131427940;
        public static final int icon = 2131428008;
        public static final int icon_group = 2131428011;
        public static final int info = 2131428078;
        public static final int italic = 2131428099;
        public static final int line1 = 2131428184;
        public static final int line3 = 2131428185;
        public static final int normal = 2131428329;
        public static final int notification_background = 2131428331;
        public static final int notification_main_column = 2131428334;
        public static final int notification_main_column_container = 2131428335;
        public static final int right_icon = 2131428467;
        public static final int right_side = 2131428469;
        public static final int tag_accessibility_actions = 2131428663;
        public static final int tag_accessibility_clickable_spans = 2131428664;
        public static final int tag_accessibility_heading = 2131428665;
        public static final int tag_accessibility_pane_title = 2131428666;
        public static final int tag_on_apply_window_listener = 2131428668;
        public static final int tag_on_receive_content_listener = 2131428669;
        public static final int tag_on_receive_content_mime_types = 2131428670;
        public static final int tag_screen_reader_focusable = 2131428671;
        public static final int tag_state_description = 2131428672;
        public static final int tag_transition_group = 2131428674;
        public static final int tag_unhandled_key_event_manager = 2131428675;
        public static final int tag_unhandled_key_listeners = 2131428676;
        public static final int tag_window_insets_animation_callback = 2131428677;
        public static final int text = 2131428683;
        public static final int text2 = 2131428684;
        public static final int time = 2131428815;
        public static final int title = 2131428818;
        public static final int view_tree_lifecycle_owner = 2131429025;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492964;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 2131624023;
        public static final int notification_action = 2131624358;
        public static final int notification_action_tombstone = 2131624359;
        public static final int notification_template_custom_big = 2131624367;
        public static final int notification_template_icon_group = 2131624368;
        public static final int notification_template_part_chronometer = 2131624372;
        public static final int notification_template_part_time = 2131624373;

        private layout() {
        }
    }

    public static final class string {
        public static final int exo_download_completed = 2132083561;
        public static final int exo_download_description = 2132083562;
        public static final int exo_download_downloading = 2132083563;
        public static final int exo_download_failed = 2132083564;
        public static final int exo_download_notification_channel_name = 2132083565;
        public static final int exo_download_paused = 2132083566;
        public static final int exo_download_paused_for_network = 2132083567;
        public static final int exo_download_paused_for_wifi = 2132083568;
        public static final int exo_download_removing = 2132083569;
        public static final int status_bar_notification_info_overflow = 2132086680;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132148875;
        public static final int TextAppearance_Compat_Notification_Info = 2132148876;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132148878;
        public static final int TextAppearance_Compat_Notification_Time = 2132148881;
        public static final int TextAppearance_Compat_Notification_Title = 2132148883;
        public static final int Widget_Compat_NotificationActionContainer = 2132149262;
        public static final int Widget_Compat_NotificationActionText = 2132149263;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] Capability = {2130969813, 2130969899};
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968641, 2130969453};
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = {2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969281, 2130969291, 2130969292, 2130969293, 2130970240};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
