/*
 * Funnel screens, each with the name that AuthTracker.trackView puts after "Registrierung::".
 */
package com.selvivex.ui.tracking

enum class RegistrationView(val screenName: String) {
    AUTH_WELCOME("Herzlich_Willkommen"),
    LOGIN_OR_REGISTER("Anmelden_Registrieren"),
    REGISTER("Registrierung"),
    REGISTER_CONFIRMATION("Registrierung_bestätigen"),
    CHOOSE_ABO("Option_wählen"),
    BUY_PLAY_ABO("Abo_auswählen"),
    SUCCESS("Success"),
}
