/*
 * Banner interaction kinds, each paired with its lowercase action string.
 */
package com.selvivex.ui.tracking

enum class BannerAction(val action: String) {
    IMPRESSION("impression"),
    CLICK("click"),
    SWIPE("swipe")
}
