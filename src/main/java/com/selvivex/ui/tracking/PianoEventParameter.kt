/*
 * Maps each event parameter to the key string held in parameter. Comments group the keys into
 * page, article view, click, advertisement, search, conversion, e-paper issue and page, and
 * consent. Constant names often differ from their keys, so callers must read parameter rather than
 * name.
 */
package com.selvivex.ui.tracking

enum class PianoEventParameter(val parameter: String) {
    /**
     * PAGE_PATH carries the bare key "page", while PAGE_PATH_1 to PAGE_PATH_3 below use page_path_
     * keys.
     */
    PAGE_PATH("page"),
    PAGE_CHAPTER1("page_chapter1"),
    PAGE_CHAPTER2("page_chapter2"),
    PAGE_CHAPTER3("page_chapter3"),
    SITE_LEVEL2("site_level2"),
    ENVIRONMENT("environment"),
    PAGE_BREAKPOINT("page_breakpoint"),
    PAGE_TYPE("page_type"),
    /**
     * ARTICLE_ID and CONTENT_ID further down both carry "content_id". Either one reports under the
     * same key, and mapping that key string back to a constant cannot tell them apart.
     */
    ARTICLE_ID("content_id"),
    ARTICLE_TITLE("content_title"),
    ARTICLE_KICKER("content_kicker"),
    ARTICLE_AUTHOR("content_author"),
    ARTICLE_ELEMENTS("content_elements"),

    // Article View
    CONTENT_SOURCE("content_source"),
    CONTENT_TYPE("content_type"),
    CONTENT_PUBLISHING_DATE("content_publishing_date"),
    CONTENT_PUBLISHING_TIME("content_publishing_time"),
    CONTENT_PUBLISHING_TIMESTAMP("content_publishing_timestamp"),
    CONTENT_REPUBLISHING_TIMESTAMP("content_republishing_timestamp"),
    CONTENT_TEMPLATE("content_template"),
    /**
     * The key is the bare "preview", without the content_ prefix its neighbours use.
     */
    CONTENT_PREVIEW("preview"),
    IS_PREMIUM_ARTICLE("is_premium_article"),
    CANONICAL_URL("canonical_url"),

    PAGE_PATH_1("page_path_1"),
    PAGE_PATH_2("page_path_2"),
    PAGE_PATH_3("page_path_3"),
    RESSORT("ressort"),
    SUBRESSORT("subressort"),
    LOGGED_IN("logged_in"),
    TRAFFIC_TYPE("traffic_type"),
    STORY_LABEL("story_label"),
    CPN("cpn"),
    ORIENTATION("orientation"),

    // Click Event
    CLICK("click"),
    CLICK_CHAPTER1("click_chapter1"),
    CLICK_CHAPTER2("click_chapter2"),
    CLICK_CHAPTER3("click_chapter3"),

    // On Site Advertisement
    ONSITEAD_TYPE("onsitead_type"),
    ONSITEAD_CAMPAIGN("onsitead_campaign"),
    ONSITEAD_CREATION("onsitead_creation"),
    ONSITEAD_VARIANT("onsitead_variant"),
    ONSITEAD_FORMAT("onsitead_format"),
    ONSITEAD_GENERAL_PLACEMENT("onsitead_general_placement"),
    ONSITEAD_DETAILED_PLACEMENT("onsitead_detailed_placement"),
    ONSITEAD_ADVERTISER("onsitead_advertiser"),
    ONSITEAD_URL("onsitead_url"),

    CLICK_TEXT("click_text"),
    LINK("link"),
    LINK_LOCATION("link_location"),

    // Internal Search Event
    ISE_SEARCH_TERM("ise_keyword"),
    SEARCH_TYPE("search_type"),
    SEARCH_RANK("ise_click_rank"),
    SEARCH_PAGE("ise_page"),

    METHOD("method"),
    AMOUNT("amount"),
    STEP("step"),
    OUTCOME("outcome"),
    ERROR_MESSAGE("error_message"),

    SETTINGS_SELECTION("settings_selection"),
    SETTINGS_AREA("settings_area"),

    ACTION("action"),

    NOTIFICATION("notification"),
    REGION("region"),
    NAVIGATION_AREA("navigation_area"),
    INTEREST("interest"),
    RANKING("ranking"),
    NEWSLETTER("newsletter"),
    FORM_NAME("form_name"),
    CONTENT_ID("content_id"),

    // Conversion Tracking
    CONVERSION_CONTENT_ID("conversion_content_id"),
    CONVERSION_RESSORT("conversion_ressort"),
    CONVERSION_SUBRESSORT("conversion_subressort"),
    CONVERSION_CANONICAL_URL("conversion_canonical_url"),
    /**
     * Keys in this group keep the piano_ prefix of their constants, except SUBSCRIPTION.
     */
    PIANO_OFFER_ID("piano_offer_id"),
    PIANO_TERM_ID("piano_term_id"),
    PIANO_TERM_NAME("piano_term_name"),
    SUBSCRIPTION("subscription"),
    PIANO_PERIOD("piano_period"),
    PIANO_TRIAL_PRICE("piano_trial_price"),
    PIANO_FULL_PRICE("piano_full_price"),

    /**
     * ACTIVATE and DEACTIVATE are plain verb keys without a group prefix.
     */
    ACTIVATE("activate"),
    DEACTIVATE("deactivate"),

    ISSUE_INTERNAL_ID("issue_internal_id"),
    ISSUE_INTERNAL_NAME("issue_internal_name"),
    ISSUE_EDITION("issue_edition"),
    ISSUE_NAME("issue_name"),
    ISSUE_PUB_DATE("issue_pub_date"),

    ISSUE_ZONE("issue_zone"),
    ISSUE_TYPE("issue_type"),

    PAGE_INTERNAL_ID("page_internal_id"),
    PAGE_INTERNAL_NAME("page_internal_name"),
    PAGE_LAYOUT_DESK("page_layout_desk"),
    PAGE_NUMBER("page_number"),
    PAGE_SECTION_NAME("page_section_name"),
    PUBLICATION_NAME("publication_name"),

    /**
     * "search_term" is a second search-term key, separate from the "ise_keyword" of
     * ISE_SEARCH_TERM; both exist side by side.
     */
    SEARCH_TERM("search_term"),
    SEARCH_FROM("search_from"),
    SEARCH_TO("search_to"),
    DIRECTION("direction"),

    TOPIC("topic"),

    SIZE("size"),
    SPACE("space"),
    WORD_COUNT("word_count"),
    IMAGE_COUNT("image_count"),

    ARTICLE_INTERNAL_ID("article_internal_id"),
    ARTICLE_INTERNAL_NAME("article_internal_name"),
    ARTICLE_BYLINE("article_byline"),
    ARTICLE_HEADLINE("article_headline"),
    ARTICLE_ONLINE_URL("article_online_url"),
    BOOKMARK_ORIGIN("bookmark_origin"),

    // First ID and Consent
    FIRST_ID("firstid_cookie_visit_scope"),
    OEWA_CATEGORY("oewa_category"),
    /**
     * The word order is reversed against the constant: CDP_CONSENT carries "consent_for_cdp".
     */
    CDP_CONSENT("consent_for_cdp")
}
