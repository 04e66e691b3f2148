/*
 * Click action for a ticker opinion article, carrying the tapped position and item list.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.SectionItem

sealed class TickerOpinionArticleItemAction : SectionItemAction() {
    data class OnClick(val position: Int, val list: List<SectionItem>) : TickerOpinionArticleItemAction()
}
