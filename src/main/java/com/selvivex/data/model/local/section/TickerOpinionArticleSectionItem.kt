/*
 * Opinion ticker row with the same fields as the plain ticker item, plus the first author.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.patron.ContentItemDto

class TickerOpinionArticleSectionItem(
    val tickerArticle: ContentItemDto,
    var bookmarked: Boolean = false,
    val position: Int,
    override val placement: String?
) : SectionItem {

    override val type: Int = SectionItem.TICKER_OPINION_ARTICLE_ITEM
    val title = tickerArticle.title.orEmpty()
    val id = tickerArticle.id
    val date = tickerArticle.published
    val kicker = tickerArticle.kicker
    /**
     * null when authors is empty, since firstOrNull throws nothing there.
     */
    val author = tickerArticle.authors.firstOrNull()
}
