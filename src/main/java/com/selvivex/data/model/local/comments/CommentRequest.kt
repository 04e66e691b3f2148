/*
 * Carries a new comment's title and text for one content item.
 */
package com.selvivex.data.model.local.comments

class CommentRequest(val contentItemId: Int, val title: String, val comment: String)
