/*
 * Holds the one comment event constant and its snake_case event string.
 */
package com.selvivex.ui.tracking

enum class CommentEvent(val event: String) {
    COMMENT_ACTIONS("comment_actions")
}
