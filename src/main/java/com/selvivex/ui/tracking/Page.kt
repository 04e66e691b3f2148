/*
 * Each page constant bundles three values: a title ending in ::ues, a slash-separated content
 * path, and an integer level2Id. Titles and level2Id values are distinct across constants, but
 * content paths repeat; AUFMACHER, TOP_NEWS, MEINE_SEITE and KLEINE_TV all share
 * RedCont/Nachrichten/Nachrichtenueberblick, so a path alone cannot identify a page. level2Id
 * values are not contiguous: 3 is followed by 22 and 25 by 28, so they cannot serve as ordinals.
 */
package com.selvivex.ui.tracking

enum class Page(val title: String, val contentPath: String, val level2Id: Int) {
    AUFMACHER("Aufmacher::ues", "RedCont/Nachrichten/Nachrichtenueberblick", 1),
    TOP_NEWS("Topnews::ues", "RedCont/Nachrichten/Nachrichtenueberblick", 2),
    MEINE_SEITE("Meine_Seite::ues", "RedCont/Nachrichten/Nachrichtenueberblick", 3),
    STEIERMARK("Steiermark::ues", "RedCont/Nachrichten/LokaleNachrichten/steiermark", 22),
    /**
     * Titles keep umlauts, as in Kärnten, while constant names spell them out as AE and OE.
     */
    KAERNTEN("Kärnten::ues", "RedCont/Nachrichten/LokaleNachrichten/kaernten", 23),
    OESTERREICH("Österreich::ues", "RedCont/Nachrichten/Chronik/oesterreich", 24),
    SPORT("Sport::ues", "RedCont/Sport/Sportueberblick/sport", 25),
    POLITIK("Politik::ues", "RedCont/Politik/Politikueberblick/politik", 28),
    WIRTSCHAFT("Wirtschaft::ues", "RedCont/Wirtschaft/Wirtschaftsueberblick/wirtschaft", 29),
    KULTUR("Kultur::ues", "RedCont/KulturUndFreizeit/KulturUeberblick/kultur", 30),
    LEUTE("Leute::ues", "RedCont/Nachrichten/GesellschaftUndLeute/leute", 31),
    LEBEN("Leben::ues", "RedCont/Lifestyle/LifestyleUeberblick/lebensart", 32),
    KLEINE_TV("Example.tv::ues", "RedCont/Nachrichten/Nachrichtenueberblick", 34),
    WETTER("Wetter::ues", "RedCont/Wetter/Wetterueberblick", 35),
    /**
     * EPAPER and EPAPER_SEARCH share one content path and differ only in title and level2Id.
     */
    EPAPER("Kiosk Start::ues","RedCont/Nachrichten/Nachrichtenueberblick/epaper",36),
    EPAPER_SEARCH("Kiosk Search::ues","RedCont/Nachrichten/Nachrichtenueberblick/epaper",37),
    SERVICE("Service::ues","Service/Sonstiges/Sonstiges",38),
    /**
     * Both regional entries use the bare LokaleNachrichten path, without the state suffix that
     * STEIERMARK and KAERNTEN carry.
     */
    STEIERMARK_REGIONEN("Steiermark_Regionen::ues", "RedCont/Nachrichten/LokaleNachrichten", 39),
    KAERNTEN_REGIONEN("Kärnten_Regionen::ues", "RedCont/Nachrichten/LokaleNachrichten", 40),
    INTERNATIONAL("International::ues", "RedCont/Nachrichten/Chronik/international", 41),
    KARRIERE("Karriere::ues", "RedCont/Karriere/KarriereUeberblick", 42),
    GESUNDHEIT("Gesundheit::ues", "RedCont/Gesundheit/GesundheitUeberblick", 43),
    MOBILITAET("Mobilität::ues", "RedCont/AutoUndMotor/AutoUndMotor", 44),
    TODAY_FEED("Today::ues", "RedCont/Nachrichten/Heute", 45),
    TICKER("Ticker::ues", "RedCont/Nachrichten/Chronik", 46),
    DISCOVER("Entdecken::ues", "RedCont/Nachrichten/Entdecken", 47),
    START_NEWS("Start::Nachrichten::ues", "RedCont/Homepage/Homepage", 48),
    START_REGION("Start::ues", "RedCont/Nachrichten/LokaleNachrichten", 49),
    MEINE_APP_FOLGE("Meine App::Ich folge::ues", "RedCont/Nachrichten/Chronik",50),
    MEINE_APP_MERKLISTE("Meine App::Merkliste::ues", "RedCont/Sonstiges/Sonstiges",51),
    CLUB("Club::ues", "Community/Sonstiges/Sonstiges/service",52),
    /**
     * SETTINGS reuses the Service/Sonstiges/Sonstiges path of SERVICE.
     */
    SETTINGS("Settings::ues","Service/Sonstiges/Sonstiges",53),
    KLIMA("Klima::ues","RedCont/Nachrichten/Chronik/klima",54),
    MEINUNG("Meinung::ues","RedCont/Nachrichten/Chronik/meinung",55),
    PODCAST("Podcast::ues","Service/Unternehmenskommunikation/Unternehmenskommunikation/service",56),
    VIDEO("Video::ues","RedCont/Nachrichten/Nachrichtenueberblick/video",57),
    KLZ_NEXT("EXP Next::ues","RedCont/Nachrichten/Chronik/next",58),
    /**
     * DEFAULT shares RedCont/Nachrichten/Chronik with TICKER and MEINE_APP_FOLGE, so its path does
     * not tell it apart from them.
     */
    DEFAULT("Nachrichten::ues","RedCont/Nachrichten/Chronik",59),
    SEARCH("Suche::ues","Service/Suche/allgemeineSuche",60)
}
