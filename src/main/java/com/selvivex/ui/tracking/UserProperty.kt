/*
 * Names the tracked user properties, each paired with its snake_case string key.
 */
package com.selvivex.ui.tracking

enum class UserProperty(val property: String) {
    STATE("state"),
    REGION("region"),
    EMAIL_HASH("email_hash"),
    WEATHER_REGION("weather_region"),
    USER_PRODUCT_HAS("user_product_has")
}
