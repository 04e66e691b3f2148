/*
 * Enumerates custom tracking events, each pairing a constant with the snake_case string held in
 * event. The entries fall into four groups: general app actions, checkout and paywall steps,
 * onboarding, and e-paper reader actions.
 */
package com.selvivex.ui.tracking

/**
 * Callers must read event rather than name, because several strings differ from their constant:
 * BOOKMARK carries "add_page_to_reading_list" and SHOW_ALL_READING carries "show_reading_list".
 */
enum class PianoCustomEvent(val event: String) {
    ARTICLE_INTERACTION("article_interaction"),
    SHARE("share"),
    COMMENT_ARTICLE("comment_article"),
    OUTBOUND_LINK_CLICK("outbound_link_click"),
    UPDATE_TICKER("update_ticker"),
    INTEREST_DISPLAY("interest_display"),
    SEARCH("search"),
    LOGIN("login"),
    LOGOUT("logout"),
    SETTINGS("settings"),
    PUSH_NOTIFICATIONS("push_notifications"),
    CHOOSE_REGION("choose_region"),
    CHOOSE_SUBREGION("choose_subregion"),
    SELECT_INTEREST("select_interest"),
    RANK_INTERESTS("rank_interests"),
    WEATHER("weather"),
    SUBSCRIBE_NEWSLETTER("subscribe_newsletter"),
    COMMENT_ACTIONS("comment_actions"),
    ERROR_TRACKING("error_tracking"),

    CHECKOUT_SUCCESS("checkout_success"),
    REGWALL_IMPRESSION("regwall_impression"),
    LOGWALL_IMPRESSION("logwall_impression"),
    PAYWALL_TERM_IMPRESSION("paywall_term_impression"),
    PAYWALL_CLICK("paywall_click"),
    CANCEL_CHECKOUT("cancel_checkout"),

    ONBOARDING_START("onboarding_start"),
    ONBOARDING_COMPLETED("onboarding_completed"),

    CHOOSE_ISSUE_DATE("choose_issue_date"),
    OPEN_ISSUE("open_issue"),
    /**
     * The string spells out supplement, which the shorter constant name drops; OPEN_SPECIAL
     * likewise adds issue to its string.
     */
    OPEN_REGIONAL("open_regional_supplement"),
    OPEN_SPECIAL("open_special_issue"),
    OPEN_SUPPLEMENT("open_supplement"),
    PAGE_SWIPE("page_swipe"),
    CHOOSE_SECTION("choose_section"),
    /**
     * ENTER_FULLSCREEN and LEAVE_FULLSCREEN both append mode to their strings.
     */
    ENTER_FULLSCREEN("enter_fullscreen_mode"),
    LEAVE_FULLSCREEN("leave_fullscreen_mode"),
    ZOOM_IN("zoom_in"),
    ZOOM_OUT("zoom_out"),
    INITIATE_CROP("initiate_crop"),
    BOOKMARK("add_page_to_reading_list"),
    SHOW_ALL_PAGES("show_all_pages"),
    SHOW_ALL_READING("show_reading_list"),
    SHOW_PAGES_OVERVIEW("show_pages_overview"),
    SHOW_ARTICLE_LIST("show_article_list"),
    /**
     * The scrubber suffix keeps this string distinct from SHOW_ALL_PAGES, so the two entry points
     * yield different event strings.
     */
    SHOW_ALL_SCRUBBER("show_all_pages_from_scrubber"),
    OVERVIEW_CLICK("click_page_from_overview"),
    SCRUBBER_PAGE_CLICK("scrubber_view_page_click"),
    ARTICLE_VIEW("article_view"),
    ARTICLE_SWIPE("article_swipe"),
    ARTICLE_CLOSE("close_article"),
    CLICK_ARTICLE_FROM_LIST("click_article_from_list"),
    CLICK_ARTICLE_FROM_PAGE("click_article_from_page"),
}
