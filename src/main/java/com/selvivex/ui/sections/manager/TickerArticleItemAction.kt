/*
 * Click action for a ticker article, carrying the tapped position and full item list.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.SectionItem

sealed class TickerArticleItemAction : SectionItemAction() {
    data class OnClick(val position: Int, val list: List<SectionItem>) : TickerArticleItemAction()
}
