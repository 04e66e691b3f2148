/*
 * Holds the one comment parameter key constant and its snake_case string.
 */
package com.selvivex.ui.tracking

enum class CommentParam(val param: String) {
    COMMENT_ACTION("comment_action")
}
