/*
 * Enumerates article-related event names; event holds each one's snake_case string form.
 */
package com.selvivex.ui.tracking

enum class ArticleEvent(val event: String) {
    CLICK_ARTICLE("click_article"),
    COMMENT_ARTICLE("comment_article"),
    SHARE("share"),
    UPDATE_TICKER("update_ticker"),
    ARTICLE_IMPRESSION("article_impression")
}
