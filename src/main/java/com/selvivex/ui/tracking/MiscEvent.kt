/*
 * Miscellaneous event names, the start banner and outbound link clicks, as snake_case strings.
 */
package com.selvivex.ui.tracking

enum class MiscEvent(val event: String) {
    START_BANNER("start_banner"),
    OUTBOUND_LINK_CLICK("outbound_link_click")
}
