/*
 * Parameter keys describing an article in tracked events; param holds each snake_case key, and
 * IS_PREMIUM's key is is_premium_article rather than its own name.
 */
package com.selvivex.ui.tracking

enum class ArticleParam(val param: String) {
    CONTENT_TITLE("content_title"),
    RESSORT("ressort"),
    SUBRESSORT("subressort"),
    CONTENT_ID("content_id"),
    CONTENT_KICKER("content_kicker"),
    CONTENT_AUTHOR("content_author"),
    CONTENT_PUBLISHING_DATE("content_publishing_date"),
    ARTICLE_POSITION("article_position"),
    IS_PREMIUM("is_premium_article"),
    CONTENT_TYPE("content_type")
}
