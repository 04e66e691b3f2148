/*
 * Lists account-related interaction events, each carrying the snake_case event name string exposed
 * through its event property.
 */
package com.selvivex.ui.tracking

enum class AccountInteractionEvent(val event: String) {
    LOGOUT("logout"),
    SIGN_UP("sign_up"),
    LOGIN("login"),
    PUSH_NOTIFICATIONS("push_notifications"),
    CHANGE_REGION("change_region"),
    CHANGE_WEATHER_REGION("change_weather_region"),
    SELECT_INTEREST("select_interest"),
    DELETE_INTEREST("delete_interest")
}
