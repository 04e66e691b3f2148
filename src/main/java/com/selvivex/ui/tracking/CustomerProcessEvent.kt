/*
 * Checkout and paywall event names, each with its snake_case event string.
 */
package com.selvivex.ui.tracking

enum class CustomerProcessEvent(val event: String) {
    CHECKOUT("checkout"),
    PAYWALL_CLICK("paywall_click"),
    PAYWALL_IMPRESSION("paywall_impression")
}
