/*
 * Standard events use dotted names, unlike the snake_case custom events; for example, SCREEN_VIEW
 * carries "page.display".
 */
package com.selvivex.ui.tracking

enum class PianoStandardEvent(val event: String) {
    SCREEN_VIEW("page.display"),
    CLICK_NAVIGATION("click.navigation"),
    PUBLISHER_DISPLAY("publisher.display"),
    PUBLISHER_CLICK("publisher.click"),
    SEARCH_CLICK("internal_search_result.click")
}
