/*
 * Buttons whose clicks move the auth funnel tracker between nodes.
 */
package com.selvivex.ui.tracking

enum class RegistrationButton {
    // Registration funnel
    AUTH_WELCOME_FREE_MONTH,
    AUTH_WELCOME_LOGIN,
    REGISTER_REGISTER,
    REGISTER_CONFIRMATION_NEXT,
    BUY_PLAY_ABO
}
