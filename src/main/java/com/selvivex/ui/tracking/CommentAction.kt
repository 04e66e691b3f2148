/*
 * Actions a user can take on comments, each with its snake_case action string.
 */
package com.selvivex.ui.tracking

enum class CommentAction(val action: String) {
    DOWNVOTE("downvote"),
    UPVOTE("upvote"),
    ANSWER("answer"),
    REPORT("report"),
    SHOW_MORE_ANSWERS("show_more_answers")
}
