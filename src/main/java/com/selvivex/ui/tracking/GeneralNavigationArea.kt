/*
 * Screen areas where navigation happens, each mapped to a display-style area string; several
 * strings join levels with a double colon, as in Archiv::Alle or L2::more.
 */
package com.selvivex.ui.tracking

enum class GeneralNavigationArea(val area: String) {
    HEADER("Header"),
    /**
     * The reported area string is Footer, so constant name and value differ here.
     */
    BOTTOM("Footer"),
    MORE("L2::more"),
    TODAY_FEED("Heute"),
    MY_REGION("Meine"),
    FOR_ME("Für mich"),
    TICKER("Ticker"),
    DISCOVER("Entdecken"),
    MAIN_HEADLINE("Main::Headline"),
    SETTINGS("Settings"),
    REGWALL("Regwall"),
    LOGWALL("Logwall"),
    RECOMMENDATIONS("Recommendations"),
    SEARCH("Search Results"),
    START("Start"),
    MYAPP("Meine App"),
    CLUB("Club"),
    MENU("Menu"),
    RESSORT("Ressort"),
    ONBOARDING("Onboarding-Screen"),
    SLIDER("Slider"),
    EPAPER_MAIN("Main"),
    EPAPER_SEARCH("Search"),
    ARCHIVE("Archiv"),
    ARCHIVE_ALL("Archiv::Alle"),
    ARCHIVE_DOWNLOADED("Archiv::Heruntergeladen")
}
