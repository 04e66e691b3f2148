/*
 * Supplies the recycler view delegate for ticker opinion article rows. It inflates an
 * ItemTickerOpinionArticleBinding for each TickerOpinionArticleViewHolder and shares one action
 * flow across all holders. Binding passes only the position and list on, and it ignores ressort
 * and navigationElement.
 */
package com.selvivex.ui.sections.ticker

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemTickerOpinionArticleBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.MutableSharedFlow

class TickerOpinionArticleDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    SectionItemViewHolderDelegate<TickerOpinionArticleViewHolder> {

    /**
     * Item type value this delegate reports; the plain ticker delegate in this package reports 19.
     */
    override val itemType = 20

    override fun createViewHolder(parent: ViewGroup) =
        TickerOpinionArticleViewHolder(
            ItemTickerOpinionArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sectionAction
        )

    override fun bindViewHolder(
        viewHolder: TickerOpinionArticleViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) = viewHolder.onBind(position, list)
}
