/*
 * Parameter keys attached to navigation events, each with its snake_case key string.
 */
package com.selvivex.ui.tracking

enum class GeneralNavigationParam(val param: String) {
    NAVIGATION_AREA("navigation_area"),
    NAVIGATION_ELEMENT("navigation_element"),
    NAVIGATION_REGION("navigation_region"),
    CHOSEN_TOPIC("chosen_topic"),
    PAGE_TYPE("page_type")
}
