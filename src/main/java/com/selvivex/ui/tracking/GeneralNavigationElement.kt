/*
 * Navigation targets as element strings, in three groups: readable labels, CB_ entries holding
 * lowercase slash-separated paths, and a further set of labels. The companion maps a
 * bottom-navigation item to one of these constants.
 */
package com.selvivex.ui.tracking

import com.selvivex.ui.main.BottomNavTracker

enum class GeneralNavigationElement(val element: String) {
    FOR_ME("FÜR MICH"),
    TICKER("Ticker"),
    CLUB("Club"),
    E_PAPER("E-Paper"),
    /**
     * RESSORT and START_REGION end with a bare :: separator and nothing after it, unlike the other
     * labels.
     */
    RESSORT("Ressort::"),
    WETTER("Wetter"),
    ARTICLE("Article"),
    SEARCH("Search Results"),
    START_NEWS("Start::Nachrichten"),
    START_REGION("Start::"),
    MEINE_APP_FOLGE("Meine App::Ich folge"),
    MEINE_APP_MERKLISTE("Meine App::Merkliste"),

    /**
     * CB_START_REGION likewise ends in a bare slash, while CB_START_NEWS carries a full path.
     */
    CB_START_NEWS("home/news"),
    CB_START_REGION("home/"),
    CB_MEINE_APP_FOLGE("myapp/following"),
    CB_MEINE_APP_MERKLISTE("myapp/readinglist"),
    CB_TICKER("ticker"),
    CB_CLUB("club"),
    CB_TOPICS("myapp/settings/topics"),
    CB_REGIONS("myapp/settings/regions"),
    CB_SORT("myapp/settings/sort"),

    SETTINGS("Settings"),
    START("Start"),
    TOP_NEWS("Top News"),
    REGION("Region"),
    ICH_FOLGE("Ich folge"),
    MERKLISTE("Reading List"),
    SEARCH_ICON("Search"),
    SLIDER("Slider"),
    EPAPER("ePaper"),
    EPAPER_START("Kiosk Start"),
    EPAPER_ARCHIVE("Kiosk Archive"),
    EPAPER_SEARCH_RESULT("Kiosk Search");

    companion object {
        /**
         * Returns null for a null item and for any item not listed; MySite maps to ICH_FOLGE and
         * Epaper to E_PAPER, not EPAPER.
         */
        fun getByBottomNavTrackerItem(item: BottomNavTracker.Item?): GeneralNavigationElement? = when (item) {
            BottomNavTracker.Item.News -> START
            BottomNavTracker.Item.MySite -> ICH_FOLGE
            BottomNavTracker.Item.Ticker -> TICKER
            BottomNavTracker.Item.Club -> CLUB
            BottomNavTracker.Item.Epaper -> E_PAPER
            else -> null
        }
    }
}
