/*
 * Lists the tracking paths for service pages. Each entry pairs a path whose segments are separated
 * by "::" with a Page category, and every entry shown here uses Page.SERVICE.
 */
package com.selvivex.ui.tracking

/**
 *
 * Tracking paths of the service pages
 *
 */
enum class Overview(val path: String, val page: Page) {

    /**
     * The first path segment groups entries under a shared parent, such as "Mehr" or "Mein Konto".
     */
    MEHR_UES("Mehr::ues", Page.SERVICE),

    MEHR_ANMELDEN("Mehr::Anmelden", Page.SERVICE),

    MEHR_ANMELDEN_PASSWORT_VERGESSEN("Mehr::Anmelden::Passwort vergessen", Page.SERVICE),

    MEHR_REGISTRIEREN_DATENEINGABE("Mehr::Registrieren::Dateneingabe", Page.SERVICE),

    MEHR_REGISTRIEREN_ABSCHLUSS("Mehr::Registrieren::Abschluss", Page.SERVICE),

    MEHR_APPS("Mehr::Apps", Page.SERVICE),

    MEHR_FAQ("Mehr::FAQ", Page.SERVICE),

    MEHR_FEEDBACK("Mehr::Feedback", Page.SERVICE),

    MEHR_KONTAKT("Mehr::Kontakt", Page.SERVICE),

    MEHR_IMPRESSUM("Mehr::Impressum", Page.SERVICE),

    MEHR_ANB("Mehr::ANB", Page.SERVICE),

    MEHR_DATENSCHUTZ("Mehr::Datenschutz", Page.SERVICE),

    MEHR_LIZENZEN("Mehr::Lizenzen", Page.SERVICE),

    MEIN_KONTO_UES("Mein Konto::ues", Page.SERVICE)
}
