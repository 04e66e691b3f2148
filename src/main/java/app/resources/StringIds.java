/*
 * Declares 472 named int constants and nothing else: there are no methods, no instance fields and
 * no mutable state, so readers only ever take a value by its field name. The names run in
 * character-code order and the values rise strictly with them, from 2132082689 up to 2132086793,
 * so each value belongs to exactly one name. Many runs sit on back-to-back values, and stretches
 * of values that no field takes lie between them. Because every field is static, final and set
 * from a literal, each one is a compile-time constant.
 */
package app.resources;

/**
 * Being abstract, the class cannot be created with new, and no member needs an instance: callers
 * write StringIds.about and the like. It is not final, so a subclass could be declared, but a
 * field of the same name in that subclass would hide the one here for code that names the subclass
 * rather than change what StringIds.about yields.
 */
public abstract class StringIds {


    /**
     * As compile-time constants, these values are bound into any code that reads them at the time
     * that code is compiled. Changing a number here therefore reaches only code recompiled against
     * the new value, while code built earlier keeps the old number. The first run goes from
     * 2132082689 to 2132082715, which is 26 steps plus one, so 27 fields sit on back-to-back
     * values with no free value between them.
     */
    public static final int abc_action_bar_home_description         = 2132082689;
    /**
     * Because no two fields share a value, any selection of these constants can serve as case
     * labels in one switch statement without a duplicate-label error; giving two fields the same
     * number would break such a switch at compile time.
     */
    public static final int abc_action_bar_up_description           = 2132082690;
    public static final int abc_action_menu_overflow_description    = 2132082691;
    public static final int abc_action_mode_done                    = 2132082692;
    public static final int abc_activity_chooser_view_see_all       = 2132082693;
    public static final int abc_activitychooserview_choose_application = 2132082694;
    /**
     * abc_capital_off and abc_capital_on take the adjacent values 2132082695 and 2132082696.
     * Nothing here links the two beyond their place in the order, so a caller that picks the other
     * name gets the other number.
     */
    public static final int abc_capital_off                         = 2132082695;
    public static final int abc_capital_on                          = 2132082696;
    /**
     * The nine shortcut label fields from abc_menu_alt_shortcut_label to
     * abc_menu_sym_shortcut_label take 2132082697 through 2132082705 in name order, and
     * abc_prepend_shortcut_label follows at 2132082706. With no free value inside this run, a new
     * name sorting between two of them cannot also get a value between theirs unless later fields
     * are renumbered.
     */
    public static final int abc_menu_alt_shortcut_label             = 2132082697;
    public static final int abc_menu_ctrl_shortcut_label            = 2132082698;
    public static final int abc_menu_delete_shortcut_label          = 2132082699;
    public static final int abc_menu_enter_shortcut_label           = 2132082700;
    public static final int abc_menu_function_shortcut_label        = 2132082701;
    public static final int abc_menu_meta_shortcut_label            = 2132082702;
    public static final int abc_menu_shift_shortcut_label           = 2132082703;
    public static final int abc_menu_space_shortcut_label           = 2132082704;
    public static final int abc_menu_sym_shortcut_label             = 2132082705;
    public static final int abc_prepend_shortcut_label              = 2132082706;
    public static final int abc_search_hint                         = 2132082707;
    public static final int abc_searchview_description_clear        = 2132082708;
    public static final int abc_searchview_description_query        = 2132082709;
    public static final int abc_searchview_description_search       = 2132082710;
    public static final int abc_searchview_description_submit       = 2132082711;
    public static final int abc_searchview_description_voice        = 2132082712;
    public static final int abc_shareactionprovider_share_with      = 2132082713;
    public static final int abc_shareactionprovider_share_with_application = 2132082714;
    public static final int abc_toolbar_collapse_description        = 2132082715;
    /**
     * No field here takes 2132082716, 2132082717 or 2132082718, the three values between
     * abc_toolbar_collapse_description and about. A new name that sorts between those two could
     * take one of them and keep both the name order and the value order intact.
     */
    public static final int about                                   = 2132082719;
    /**
     * about__menu_item_title, with its double underscore, sorts before about_message because the
     * second underscore (character code 95) is lower than the letter m (109). The same plain
     * character-code comparison decides each neighbouring pair below, so upper-case letters (65 to
     * 90) come before the underscore, and the underscore before lower-case letters (97 to 122).
     */
    public static final int about__menu_item_title                  = 2132082720;
    public static final int about_message                           = 2132082721;
    public static final int about_ok                                = 2132082722;
    public static final int about_title                             = 2132082723;
    /**
     * The four access_dialog fields fill 2132082725 to 2132082728, and 2132082724 just before them
     * is taken by no field. access_dialog sorts ahead of accessibility because at the seventh
     * character the underscore (95) is lower than i (105).
     */
    public static final int access_dialog_buy_button_text           = 2132082725;
    public static final int access_dialog_cancel_button_text        = 2132082726;
    public static final int access_dialog_login_button_text         = 2132082727;
    public static final int access_dialog_title                     = 2132082728;
    /**
     * The eighteen accessibility fields spread over 2132082732 to 2132082761, a span of 30 values,
     * so 12 values inside it are taken by no field; for example 2132082748 through 2132082752 lie
     * free between accessibility_str_bookmark_menu_remove and accessibility_str_page_full_screen.
     */
    public static final int accessibility_article_webview_tag       = 2132082732;
    public static final int accessibility_fallback_str_for_ad_view  = 2132082737;
    public static final int accessibility_label_article             = 2132082738;
    public static final int accessibility_label_in_issue            = 2132082740;
    public static final int accessibility_label_page                = 2132082741;
    public static final int accessibility_str_article_cutout_view_menu = 2132082744;
    public static final int accessibility_str_article_txt_view_menu = 2132082745;
    public static final int accessibility_str_bookmark_menu_add     = 2132082746;
    public static final int accessibility_str_bookmark_menu_remove  = 2132082747;
    public static final int accessibility_str_page_full_screen      = 2132082753;
    public static final int accessibility_str_page_full_screen_exit = 2132082754;
    public static final int accessibility_str_print_menu            = 2132082755;
    public static final int accessibility_str_readout_loud_menu     = 2132082756;
    public static final int accessibility_str_scrubber_item         = 2132082757;
    public static final int accessibility_str_scrubber_menu         = 2132082758;
    public static final int accessibility_str_share_menu            = 2132082759;
    public static final int accessibility_str_text_size_menu        = 2132082760;
    public static final int accessibility_str_text_size_title       = 2132082761;
    /**
     * addBookmark comes before add_bookmark_dialog_button because the capital B (66) is lower than
     * the underscore (95). Names that differ only in case or separator style are separate fields
     * with separate numbers, so addBookmark at 2132082764 and add_bookmark_title at 2132082767
     * never stand in for one another.
     */
    public static final int addBookmark                             = 2132082764;
    public static final int add_bookmark_dialog_button              = 2132082765;
    public static final int add_bookmark_dialog_title               = 2132082766;
    public static final int add_bookmark_title                      = 2132082767;
    public static final int adjustable                              = 2132082768;
    public static final int administer                              = 2132082769;
    public static final int administration_edit_menu                = 2132082770;
    public static final int administration_menu_item_title          = 2132082771;
    public static final int administration_offline_title            = 2132082772;
    public static final int administration_partly_downloaded        = 2132082773;
    public static final int administration_pause_download           = 2132082774;
    public static final int administration_resume_download          = 2132082775;
    public static final int administration_show                     = 2132082776;
    public static final int administration_title                    = 2132082777;
    /**
     * Like every field here, admob_app_id holds only an int, not the text its name suggests; the
     * same goes for in_app_public_key, portal_url, privacy_url and terms_n_condtions_url further
     * down. Code that needs the text itself has to resolve it from this number.
     */
    public static final int admob_app_id                            = 2132082778;
    public static final int androidx_startup                        = 2132082783;
    public static final int app_name                                = 2132082785;
    public static final int appbar_scrolling_view_behavior          = 2132082786;
    /**
     * The 23 archive fields run without a gap from 2132082789 to 2132082811 (811 minus 789 is 22,
     * plus one). A new archive name therefore cannot join this run in sorted position unless later
     * fields are renumbered or the strict ordering is given up.
     */
    public static final int archive_add_new_category                = 2132082789;
    public static final int archive_bookmark_delete_dialog_message_multiple = 2132082790;
    public static final int archive_bookmark_delete_dialog_message_single = 2132082791;
    public static final int archive_bookmark_delete_dialog_title_multiple = 2132082792;
    public static final int archive_bookmark_delete_dialog_title_single = 2132082793;
    public static final int archive_bookmark_delete_text            = 2132082794;
    public static final int archive_bookmark_delete_title           = 2132082795;
    public static final int archive_bookmark_dialog_delete_cancel   = 2132082796;
    public static final int archive_bookmark_dialog_delete_ok        = 2132082797;
    public static final int archive_bookmark_open_dialog_cancel      = 2132082798;
    public static final int archive_bookmark_open_dialog_download    = 2132082799;
    public static final int archive_bookmark_open_dialog_message     = 2132082800;
    public static final int archive_cancel_menu                     = 2132082801;
    public static final int archive_delete_dialog_cancel            = 2132082802;
    public static final int archive_delete_dialog_delete            = 2132082803;
    public static final int archive_delete_dialog_message           = 2132082804;
    public static final int archive_delete_dialog_title             = 2132082805;
    public static final int archive_delete_menu                     = 2132082806;
    public static final int archive_edit_menu                       = 2132082807;
    public static final int archive_goto_issue                      = 2132082808;
    public static final int archive_new_category_title_hint         = 2132082809;
    public static final int archive_view_title                      = 2132082810;
    public static final int archive_view_title_on_edit              = 2132082811;
    /**
     * The values 2132082812 to 2132082814 are taken by no field, so the article fields start at
     * 2132082815 and then run back to back up to article_list at 2132082818.
     */
    public static final int article_image_left_arrow_content_description = 2132082815;
    public static final int article_image_right_arrow_content_description = 2132082816;
    public static final int article_index_row_new_text              = 2132082817;
    public static final int article_list                            = 2132082818;
    public static final int article_share_article_url_error         = 2132082822;
    public static final int article_share_custom_endpoint_name      = 2132082823;
    public static final int article_sharing_type                    = 2132082826;
    /**
     * Between article_sharing_type at 2132082826 and bookmarked_article_not_found at 2132082837
     * lie ten values, 2132082827 to 2132082836, that no field takes.
     */
    public static final int bookmarked_article_not_found            = 2132082837;
    public static final int bookmarking_error                       = 2132082838;
    public static final int bookmarks                               = 2132082839;
    public static final int bookmarks_menu_item_title               = 2132082840;
    public static final int bottom_nav_menu_title_articleview       = 2132082842;
    public static final int bottom_nav_menu_title_overview          = 2132082843;
    public static final int bottom_nav_menu_title_pageview          = 2132082844;
    public static final int bottom_sheet_behavior                   = 2132082845;
    public static final int bottomsheet_action_expand_halfway       = 2132082848;
    /**
     * cancel at 2132082859 is one of several cancel-like names, alongside text_cancel at
     * 2132086716 and confirm_delete_cancel at 2132082953. Each is its own number, so code that
     * compares or stores these ids has to use the same name throughout.
     */
    public static final int cancel                                  = 2132082859;
    public static final int cannot_open_document                    = 2132082860;
    /**
     * cannot_open_document_Reason keeps its capital R, and the exact spelling, case included, is
     * what code must write to reach this field. It sorts after cannot_open_document because that
     * name is a prefix of it.
     */
    public static final int cannot_open_document_Reason             = 2132082861;
    public static final int category_alert_dialog_warning_description = 2132082866;
    public static final int category_title                          = 2132082867;
    /**
     * These twelve fields form four groups of three, each group ending in description, reason and
     * recovery_suggestion in that order, on the consecutive values 2132082868 to 2132082879.
     * Within a group the three values differ by one, for example 2132082871, 2132082872 and
     * 2132082873 for the 404 variant.
     */
    public static final int cci_enews_error_during_issue_downloading_failed_description = 2132082868;
    public static final int cci_enews_error_during_issue_downloading_failed_reason = 2132082869;
    public static final int cci_enews_error_during_issue_downloading_failed_recovery_suggestion = 2132082870;
    public static final int cci_enews_networking_error_cciobjects_json_download_404_failed_description = 2132082871;
    public static final int cci_enews_networking_error_cciobjects_json_download_404_failed_reason = 2132082872;
    public static final int cci_enews_networking_error_cciobjects_json_download_404_failed_recovery_suggestion = 2132082873;
    public static final int cci_enews_networking_error_cciobjects_json_download_failed_description = 2132082874;
    public static final int cci_enews_networking_error_cciobjects_json_download_failed_reason = 2132082875;
    public static final int cci_enews_networking_error_cciobjects_json_download_failed_recovery_suggestion = 2132082876;
    public static final int cci_enews_networking_error_file_download_failed_description = 2132082877;
    public static final int cci_enews_networking_error_file_download_failed_reason = 2132082878;
    public static final int cci_enews_networking_error_file_download_failed_recovery_suggestion = 2132082879;
    /**
     * The six cci_event_action fields take 2132082880 to 2132082885, and the eight
     * cci_event_context fields that follow take 2132082886 to 2132082893, so the two sets meet
     * with no value between them.
     */
    public static final int cci_event_action_archive_search         = 2132082880;
    public static final int cci_event_action_article_view           = 2132082881;
    public static final int cci_event_action_download_issue         = 2132082882;
    public static final int cci_event_action_interstitial_page_view = 2132082883;
    public static final int cci_event_action_page_view              = 2132082884;
    public static final int cci_event_action_section_navigation     = 2132082885;
    public static final int cci_event_context_archive_search_view   = 2132082886;
    public static final int cci_event_context_article_list_view     = 2132082887;
    public static final int cci_event_context_article_view          = 2132082888;
    public static final int cci_event_context_background_action     = 2132082889;
    public static final int cci_event_context_downloaded_view       = 2132082890;
    public static final int cci_event_context_overview_view         = 2132082891;
    public static final int cci_event_context_page_view             = 2132082892;
    public static final int cci_event_context_portal_view           = 2132082893;
    public static final int character_counter_content_description   = 2132082894;
    public static final int character_counter_overflowed_content_description = 2132082895;
    public static final int character_counter_pattern               = 2132082896;
    public static final int clear_text_end_icon_content_description = 2132082897;
    public static final int close_this_article_button_text          = 2132082904;
    public static final int close_widget_full_screen                = 2132082905;
    /**
     * config_menu_for_user_title at 2132082952 follows close_widget_full_screen at 2132082905,
     * leaving 46 values (2132082906 to 2132082951) taken by no field.
     */
    public static final int config_menu_for_user_title              = 2132082952;
    public static final int confirm_delete_cancel                   = 2132082953;
    public static final int confirm_delete_message_issues           = 2132082954;
    public static final int confirm_delete_message_multiple_bookmark = 2132082955;
    public static final int confirm_delete_message_one_bookmark     = 2132082956;
    public static final int confirm_delete_message_one_issue        = 2132082957;
    public static final int confirm_delete_ok                       = 2132082958;
    public static final int confirm_delete_title                    = 2132082959;
    public static final int copy                                    = 2132082975;
    public static final int crop                                    = 2132082978;
    public static final int crop_dialog_left_button                 = 2132082979;
    public static final int crop_dialog_message                     = 2132082980;
    public static final int crop_dialog_right_button                = 2132082981;
    public static final int crop_dialog_title                       = 2132082982;
    public static final int crop_error_no_pdf                       = 2132082983;
    public static final int crop_failed                             = 2132082984;
    public static final int crop_image_activity_no_permissions      = 2132082985;
    public static final int crop_image_activity_title               = 2132082986;
    public static final int crop_image_menu_crop                    = 2132082987;
    /**
     * delete at 2132083251 comes right after crop_image_menu_crop at 2132082987, and the 263
     * values between them are taken by no field here.
     */
    public static final int delete                                  = 2132083251;
    public static final int dest_title                              = 2132083262;
    /**
     * dismiss at 2132083464 follows dest_title at 2132083262, with 201 values between them taken
     * by no field.
     */
    public static final int dismiss                                 = 2132083464;
    public static final int download                                = 2132083467;
    public static final int download_confirmation_message           = 2132083469;
    public static final int download_failed_message                 = 2132083470;
    public static final int download_failed_ok                      = 2132083471;
    public static final int download_failed_title                   = 2132083472;
    public static final int download_progress_notification_type     = 2132083473;
    public static final int downloaded                              = 2132083474;
    public static final int downloaded_menu_item_title              = 2132083476;
    public static final int downloading_cancel                      = 2132083477;
    public static final int downloading_initial_title               = 2132083478;
    public static final int downloading_message                     = 2132083479;
    public static final int downloading_title                       = 2132083480;
    public static final int email                                   = 2132083484;
    /**
     * The 35 embedkit fields run back to back from 2132083486 to 2132083520 (520 minus 486 is 34,
     * plus one), and enter_password continues directly at 2132083521, so no value in this stretch
     * is free.
     */
    public static final int embedkit_article_list_cell_click        = 2132083486;
    public static final int embedkit_article_list_drag_view         = 2132083487;
    public static final int embedkit_article_open_fullscreen_media_gallery_button_click = 2132083488;
    public static final int embedkit_article_text_size_change_button_click = 2132083489;
    public static final int embedkit_bookmark_article_button_click  = 2132083490;
    public static final int embedkit_bookmark_page_button_click     = 2132083491;
    public static final int embedkit_downloaded_overview_delete_issue_alert_cancel = 2132083492;
    public static final int embedkit_downloaded_overview_delete_issue_alert_confirm = 2132083493;
    public static final int embedkit_downloaded_overview_delete_issue_button_click = 2132083494;
    public static final int embedkit_downloaded_overview_deselect_issue = 2132083495;
    public static final int embedkit_downloaded_overview_incomplete_issue_actionsheet_delete = 2132083496;
    public static final int embedkit_downloaded_overview_incomplete_issue_actionsheet_pause = 2132083497;
    public static final int embedkit_downloaded_overview_incomplete_issue_actionsheet_resume = 2132083498;
    public static final int embedkit_downloaded_overview_incomplete_issue_actionsheet_show = 2132083499;
    public static final int embedkit_downloaded_overview_lock_issue = 2132083500;
    public static final int embedkit_downloaded_overview_open_completed_issue = 2132083501;
    public static final int embedkit_downloaded_overview_select_issue = 2132083502;
    public static final int embedkit_downloaded_overview_unlock_issue = 2132083503;
    public static final int embedkit_fab_scrubber_button_click       = 2132083504;
    public static final int embedkit_overview_drag                  = 2132083505;
    public static final int embedkit_overview_page_click            = 2132083506;
    public static final int embedkit_page_article_click             = 2132083507;
    public static final int embedkit_print_article_button_click     = 2132083508;
    public static final int embedkit_readout_loud_button_click      = 2132083509;
    public static final int embedkit_readout_loud_next_button_click = 2132083510;
    public static final int embedkit_readout_loud_play_button_click = 2132083511;
    public static final int embedkit_readout_loud_play_this_button_click = 2132083512;
    public static final int embedkit_readout_loud_prev_button_click = 2132083513;
    public static final int embedkit_readout_loud_stop_button_click = 2132083514;
    public static final int embedkit_share_article_button_click     = 2132083515;
    public static final int embedkit_show_all_page_navigation       = 2132083516;
    public static final int embedkit_show_article_list_navigation   = 2132083517;
    public static final int embedkit_show_overview_navigation       = 2132083518;
    public static final int embedkit_side_menu_item_bookmark_click  = 2132083519;
    public static final int embedkit_side_menu_item_downloaded_issues_click = 2132083520;
    public static final int enter_password                          = 2132083521;
    public static final int error_icon_content_description          = 2132083531;
    public static final int error_loading_page                      = 2132083534;
    public static final int error_opening_issue                     = 2132083538;
    public static final int error_rendering_page                    = 2132083539;
    public static final int error_showing_pdf                       = 2132083540;
    public static final int expand_button_title                     = 2132083593;
    public static final int exposed_dropdown_menu_content_description = 2132083594;
    public static final int fab_transformation_scrim_behavior       = 2132083596;
    public static final int fab_transformation_sheet_behavior       = 2132083597;
    public static final int fit_to_height                           = 2132083634;
    public static final int fit_to_width                            = 2132083635;
    public static final int floating_button_collapsed               = 2132083636;
    public static final int floating_button_open                    = 2132083637;
    public static final int forgot_pass_email_input_hint            = 2132083640;
    public static final int forgot_pass_failure                     = 2132083641;
    public static final int forgot_pass_guidance                    = 2132083642;
    public static final int forgot_pass_reset_send_button_text      = 2132083643;
    public static final int forgot_pass_success                     = 2132083644;
    public static final int hide_bottom_view_on_scroll_behavior     = 2132083662;
    public static final int home_activity_action_string             = 2132083663;
    public static final int ic_flip_24                              = 2132083665;
    public static final int ic_flip_24_horizontally                 = 2132083666;
    public static final int ic_flip_24_vertically                   = 2132083667;
    public static final int ic_rotate_left_24                       = 2132083668;
    public static final int ic_rotate_right_24                      = 2132083669;
    public static final int icon_content_description                = 2132083670;
    public static final int image_gallery_image_scale_type          = 2132083673;
    public static final int in_app_public_key                       = 2132083674;
    public static final int index                                   = 2132083677;
    /**
     * The three interstitial fields, ending in default, service_preference_key and
     * service_selected, sit on consecutive values 2132083679 to 2132083681; the three tts fields
     * further down repeat the same endings on 2132086772 to 2132086774.
     */
    public static final int interstitial_default                    = 2132083679;
    public static final int interstitial_service_preference_key     = 2132083680;
    public static final int interstitial_service_selected           = 2132083681;
    public static final int invalid_oauth_callback_message          = 2132083682;
    public static final int invalid_oauth_callback_title            = 2132083683;
    public static final int issues                                  = 2132083684;
    public static final int issues_menu_item_title                  = 2132083685;
    public static final int item_view_role_description              = 2132083686;
    /**
     * key_pref_portal_url is 2132083688 and its numbered forms 1 to 5 follow one apart, so for
     * each shown n the numbered field equals this value plus n: key_pref_portal_url_3 is
     * 2132083688 + 3 = 2132083691. Nothing enforces that relation, so it lasts only as long as
     * these six values stay adjacent.
     */
    public static final int key_pref_portal_url                     = 2132083688;
    public static final int key_pref_portal_url_1                   = 2132083689;
    public static final int key_pref_portal_url_2                   = 2132083690;
    public static final int key_pref_portal_url_3                   = 2132083691;
    public static final int key_pref_portal_url_4                   = 2132083692;
    public static final int key_pref_portal_url_5                   = 2132083693;
    /**
     * list_bookmark_dialog_Cancel at 2132086273 follows key_pref_portal_url_5 at 2132083693,
     * leaving 2579 values between them taken by no field. Inside this group the capital C and O
     * sort before lower-case a, so Cancel and Ok come ahead of add_category.
     */
    public static final int list_bookmark_dialog_Cancel             = 2132086273;
    public static final int list_bookmark_dialog_Ok                 = 2132086274;
    public static final int list_bookmark_dialog_add_category       = 2132086275;
    public static final int list_bookmark_dialog_desc_title         = 2132086276;
    public static final int list_bookmark_dialog_title              = 2132086277;
    public static final int login_button_text                       = 2132086280;
    public static final int login_dialog_email_txt                  = 2132086281;
    public static final int login_dialog_input_hint                 = 2132086282;
    public static final int login_dialog_password_txt               = 2132086283;
    public static final int login_dialog_title                      = 2132086284;
    public static final int login_forgot_pass_text                  = 2132086286;
    public static final int login_menu_item_title                   = 2132086287;
    public static final int logout_menu_item_title                  = 2132086288;
    public static final int lost_connection_headline                = 2132086289;
    public static final int lost_connection_text                    = 2132086290;
    /**
     * The twenty material fields cover 2132086365 to 2132086386, with only 2132086367 and
     * 2132086379 left free. The 74 values before this run, back to lost_connection_text at
     * 2132086290, are taken by no field.
     */
    public static final int material_clock_display_divider          = 2132086365;
    public static final int material_clock_toggle_content_description = 2132086366;
    public static final int material_hour_selection                 = 2132086368;
    public static final int material_hour_suffix                    = 2132086369;
    public static final int material_minute_selection               = 2132086370;
    public static final int material_minute_suffix                  = 2132086371;
    public static final int material_motion_easing_accelerated      = 2132086372;
    public static final int material_motion_easing_decelerated      = 2132086373;
    public static final int material_motion_easing_emphasized       = 2132086374;
    public static final int material_motion_easing_linear           = 2132086375;
    public static final int material_motion_easing_standard          = 2132086376;
    public static final int material_slider_range_end               = 2132086377;
    public static final int material_slider_range_start             = 2132086378;
    public static final int material_timepicker_am                  = 2132086380;
    public static final int material_timepicker_clock_mode_description = 2132086381;
    public static final int material_timepicker_hour                = 2132086382;
    public static final int material_timepicker_minute              = 2132086383;
    public static final int material_timepicker_pm                  = 2132086384;
    public static final int material_timepicker_select_time         = 2132086385;
    public static final int material_timepicker_text_input_mode_description = 2132086386;
    /**
     * The 35 mtrl fields spread over 2132086398 to 2132086451, a span of 54 values, so 19 inside
     * it are free; the widest hole is 2132086399 to 2132086411, between
     * mtrl_badge_numberless_content_description and mtrl_chip_close_icon_content_description.
     */
    public static final int mtrl_badge_numberless_content_description = 2132086398;
    public static final int mtrl_chip_close_icon_content_description = 2132086412;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132086413;
    public static final int mtrl_exceed_max_badge_number_suffix    = 2132086414;
    public static final int mtrl_picker_a11y_next_month             = 2132086415;
    public static final int mtrl_picker_a11y_prev_month             = 2132086416;
    public static final int mtrl_picker_announce_current_selection  = 2132086418;
    public static final int mtrl_picker_cancel                      = 2132086420;
    public static final int mtrl_picker_confirm                     = 2132086421;
    public static final int mtrl_picker_date_header_selected        = 2132086422;
    public static final int mtrl_picker_date_header_title           = 2132086423;
    public static final int mtrl_picker_date_header_unselected      = 2132086424;
    public static final int mtrl_picker_day_of_week_column_header   = 2132086425;
    public static final int mtrl_picker_invalid_format              = 2132086427;
    public static final int mtrl_picker_invalid_format_example      = 2132086428;
    public static final int mtrl_picker_invalid_format_use          = 2132086429;
    public static final int mtrl_picker_invalid_range               = 2132086430;
    public static final int mtrl_picker_navigate_to_year_description = 2132086432;
    public static final int mtrl_picker_out_of_range                = 2132086433;
    public static final int mtrl_picker_range_header_only_end_selected = 2132086434;
    public static final int mtrl_picker_range_header_only_start_selected = 2132086435;
    public static final int mtrl_picker_range_header_selected       = 2132086436;
    public static final int mtrl_picker_range_header_title          = 2132086437;
    public static final int mtrl_picker_range_header_unselected     = 2132086438;
    public static final int mtrl_picker_save                        = 2132086439;
    public static final int mtrl_picker_text_input_date_hint        = 2132086441;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132086442;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132086443;
    public static final int mtrl_picker_text_input_day_abbr         = 2132086444;
    public static final int mtrl_picker_text_input_month_abbr       = 2132086445;
    public static final int mtrl_picker_text_input_year_abbr        = 2132086446;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132086448;
    public static final int mtrl_picker_toggle_to_day_selection     = 2132086449;
    public static final int mtrl_picker_toggle_to_text_input_mode   = 2132086450;
    public static final int mtrl_picker_toggle_to_year_selection    = 2132086451;
    /**
     * nav_app_bar fields sort before navigation fields because nav_ has an underscore (95) where
     * navigation has i (105). The values follow the same order: 2132086467 and 2132086468, then
     * 2132086471 onward.
     */
    public static final int nav_app_bar_navigate_up_description     = 2132086467;
    public static final int nav_app_bar_open_drawer_description     = 2132086468;
    public static final int navigation_drawer_close                 = 2132086471;
    public static final int navigation_drawer_open                  = 2132086472;
    public static final int navigation_toggle_menu_item_title       = 2132086474;
    public static final int news                                    = 2132086477;
    public static final int news_menu_item_title                    = 2132086478;
    public static final int next                                    = 2132086479;
    public static final int no_browser_to_open_url                  = 2132086480;
    public static final int no_email_client                         = 2132086481;
    public static final int no_facebook_client                      = 2132086482;
    public static final int no_further_occurrences_found            = 2132086483;
    public static final int no_internet_ok                          = 2132086485;
    public static final int no_internet_title                       = 2132086486;
    public static final int no_primary_external_mount_message       = 2132086487;
    public static final int no_primary_external_mount_ok            = 2132086488;
    public static final int no_primary_external_mount_title         = 2132086489;
    public static final int not_able_to_email                       = 2132086492;
    public static final int not_able_to_print                       = 2132086493;
    public static final int not_able_to_share                       = 2132086494;
    public static final int not_initialized_message                 = 2132086495;
    public static final int not_set                                 = 2132086497;
    public static final int not_supported                           = 2132086498;
    public static final int now_loading_readout_loud                = 2132086500;
    public static final int now_reading_readout_loud                = 2132086501;
    /**
     * ok at 2132086503 and okay at 2132086504 are separate fields with adjacent but different
     * values, so choosing one name over the other selects a different entry.
     */
    public static final int ok                                      = 2132086503;
    public static final int okay                                    = 2132086504;
    public static final int openArchive                             = 2132086517;
    public static final int opening_message                         = 2132086518;
    public static final int opening_title                           = 2132086519;
    public static final int page_loading                            = 2132086520;
    public static final int page_view_back_menu                     = 2132086521;
    public static final int page_view_custome_title                 = 2132086522;
    public static final int page_view_menu_article_title            = 2132086523;
    public static final int password_toggle_content_description     = 2132086525;
    public static final int path_password_eye                       = 2132086526;
    public static final int path_password_eye_mask_strike_through   = 2132086527;
    public static final int path_password_eye_mask_visible          = 2132086528;
    public static final int path_password_strike_through            = 2132086529;
    public static final int pick_image_camera                       = 2132086531;
    public static final int pick_image_chooser_title                = 2132086532;
    public static final int pick_image_gallery                      = 2132086533;
    /**
     * placement_1 to placement_5 take the consecutive values 2132086534 to 2132086538.
     * selected_placement is not part of this run: it sits at 2132086665, where its name falls in
     * sorted order.
     */
    public static final int placement_1                             = 2132086534;
    public static final int placement_2                             = 2132086535;
    public static final int placement_3                             = 2132086536;
    public static final int placement_4                             = 2132086537;
    public static final int placement_5                             = 2132086538;
    public static final int play                                    = 2132086539;
    public static final int play_this_button_text_play              = 2132086541;
    public static final int play_this_button_text_stop              = 2132086542;
    public static final int please_wait                             = 2132086543;
    public static final int portal_nav_bar_title                    = 2132086544;
    public static final int portal_url                              = 2132086545;
    /**
     * preference_copied at 2132086603 follows portal_url at 2132086545, and the 57 values between
     * them are taken by no field.
     */
    public static final int preference_copied                       = 2132086603;
    public static final int preferred_readout_loud_language         = 2132086604;
    public static final int previous                                = 2132086606;
    public static final int print                                   = 2132086607;
    public static final int privacy_url                             = 2132086608;
    public static final int profile                                 = 2132086609;
    public static final int profile_menu_item_title                 = 2132086610;
    public static final int readout_loud_initialisation_failed      = 2132086615;
    public static final int ready_to_crop                           = 2132086616;
    public static final int reset                                   = 2132086620;
    public static final int response_codes_for_authentication_retry = 2132086621;
    public static final int rotate_left                             = 2132086622;
    public static final int rotate_right                            = 2132086623;
    public static final int scrubber                                = 2132086647;
    public static final int search                                  = 2132086648;
    public static final int search_menu_title                       = 2132086651;
    public static final int search_path                             = 2132086652;
    public static final int search_sorted_by                        = 2132086653;
    /**
     * searching_ keeps its trailing underscore as part of its name. It sorts after
     * search_sorted_by because at the seventh character the underscore of search_ (95) is lower
     * than the i of searching_ (105).
     */
    public static final int searching_                              = 2132086655;
    public static final int section_tab_custom_font                 = 2132086658;
    public static final int select_issues_title                     = 2132086661;
    public static final int select_issues_title_one_selected        = 2132086662;
    public static final int select_issues_title_selected            = 2132086663;
    public static final int selected_placement                      = 2132086665;
    public static final int send_email                              = 2132086667;
    public static final int settings                                = 2132086669;
    public static final int settings_menu_item_title                = 2132086670;
    public static final int settings_title                          = 2132086671;
    public static final int share                                   = 2132086672;
    public static final int share_article_text                      = 2132086673;
    public static final int share_content_link                      = 2132086674;
    public static final int share_page_crop_email_subject_prefix    = 2132086675;
    public static final int share_page_crop_issue_date_format       = 2132086676;
    public static final int share_text                              = 2132086677;
    public static final int sharing_type_custom_website             = 2132086679;
    public static final int sharing_type_online                     = 2132086680;
    public static final int sharing_type_print                      = 2132086681;
    public static final int show_page_view_menu_title               = 2132086682;
    public static final int status_bar_notification_info_overflow   = 2132086693;
    public static final int summary_collapsed_preference_list       = 2132086697;
    public static final int talback_ad                              = 2132086706;
    public static final int terms_n_condtions_url                   = 2132086711;
    /**
     * The 27 text fields spread over 2132086712 to 2132086760, a span of 49 values, so 22 inside
     * it are free. text_bookmark_removed comes before text_bookmarks because the underscore (95)
     * sorts before s (115).
     */
    public static final int text_bookmark                           = 2132086712;
    public static final int text_bookmark_added                     = 2132086713;
    public static final int text_bookmark_removed                   = 2132086714;
    public static final int text_bookmarks                          = 2132086715;
    public static final int text_cancel                             = 2132086716;
    public static final int text_delete                             = 2132086718;
    public static final int text_deselect_all                       = 2132086719;
    public static final int text_error                              = 2132086720;
    public static final int text_forget_password                    = 2132086723;
    public static final int text_multiple_bookmark_selected         = 2132086729;
    public static final int text_no_bookmark_found                  = 2132086730;
    public static final int text_not_found                          = 2132086734;
    public static final int text_one_bookmark_selected              = 2132086735;
    public static final int text_or                                 = 2132086736;
    public static final int text_page                               = 2132086737;
    public static final int text_price_per_month                    = 2132086738;
    public static final int text_privacy_policy                     = 2132086739;
    public static final int text_restore_purchase                   = 2132086741;
    public static final int text_select                             = 2132086749;
    public static final int text_select_all                         = 2132086751;
    public static final int text_sign_in                            = 2132086753;
    public static final int text_single_purchase                    = 2132086754;
    public static final int text_subscription_info                  = 2132086755;
    public static final int text_terms_of_service                   = 2132086756;
    public static final int text_undo                               = 2132086758;
    public static final int text_user_name                          = 2132086759;
    public static final int text_zero_bookmark_selected             = 2132086760;
    public static final int thumbnail_page_info                     = 2132086762;
    public static final int tts_default                             = 2132086772;
    public static final int tts_service_preference_key              = 2132086773;
    public static final int tts_service_selected                    = 2132086774;
    public static final int unknown_social_media                    = 2132086775;
    /**
     * The ten user_settings fields run from 2132086776 to 2132086788 with 2132086779, 2132086782
     * and 2132086783 taken by no field. user_settings_auto_del_title sorts before
     * user_settings_auto_delete_expiry_date_key because, where the shorter name has an underscore,
     * the longer one has e.
     */
    public static final int user_settings_about_app_key             = 2132086776;
    public static final int user_settings_auto_del_title            = 2132086777;
    public static final int user_settings_auto_delete_expiry_date_key = 2132086778;
    public static final int user_settings_login_information_key     = 2132086780;
    public static final int user_settings_my_account_key            = 2132086781;
    public static final int user_settings_push_notification_enable_key = 2132086784;
    public static final int user_settings_push_notification_enable_title = 2132086785;
    public static final int user_settings_terms_n_conditions_key    = 2132086786;
    public static final int user_settings_title                     = 2132086787;
    public static final int user_settings_user_information_key      = 2132086788;
    /**
     * v7_preference_off and v7_preference_on take 2132086789 and 2132086790. The digit 7 (55)
     * sorts below every letter, but both names still follow the u names because v (118) is higher
     * than u (117).
     */
    public static final int v7_preference_off                       = 2132086789;
    public static final int v7_preference_on                        = 2132086790;
    /**
     * This is the highest value, and the int limit 2147483647 leaves 15396854 above it, so any
     * literal added past that limit would not compile as an int. From 2132082689 to here is a span
     * of 4105 values, 472 of them used by these fields and 3633 taken by none.
     */
    public static final int wait_to_load_pages                      = 2132086793;
}
