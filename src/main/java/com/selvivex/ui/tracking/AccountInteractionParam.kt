/*
 * Names the parameter keys for account interaction events; each constant's param holds its
 * snake_case key string.
 */
package com.selvivex.ui.tracking

enum class AccountInteractionParam(val param: String) {
    NOTIFICATION_ACTION("notification_action"),
    NOTIFICATION_INTEREST("notification_interest"),
    METHOD("method"),
    OUTCOME("outcome"),
    REGION("region"),
    WEATHER_REGION("weather_region"),
    INTEREST("interest"),
    LOGOUT_TYPE("logout_type")
}
