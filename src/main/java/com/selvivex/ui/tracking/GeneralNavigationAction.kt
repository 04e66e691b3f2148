/*
 * Navigation action kinds, each with its snake_case action string.
 */
package com.selvivex.ui.tracking

enum class GeneralNavigationAction(val action: String) {
    NAVIGATION("navigation"),
    CHOOSE_TOPIC("choose_topic")
}
