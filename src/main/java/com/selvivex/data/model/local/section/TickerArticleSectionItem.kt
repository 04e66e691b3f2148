/*
 * Ticker row built from a content item, with its position and a bookmark flag that can change.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.patron.ContentItemDto

class TickerArticleSectionItem(
    val tickerArticle: ContentItemDto,
    var bookmarked: Boolean = false,
    val position: Int,
    override val placement: String?
) : SectionItem {

    override val type: Int = SectionItem.TICKER_ARTICLE_ITEM
    /**
     * Read once at construction, so later changes to tickerArticle are not seen; a null title
     * becomes "".
     */
    val title = tickerArticle.title.orEmpty()
    val id = tickerArticle.id
    val date = tickerArticle.published
    val kicker = tickerArticle.kicker
}
