/*
 * Supplies the recycler view delegate for ticker article rows. It inflates an
 * ItemTickerArticleBinding for each TickerArticleViewHolder and gives every holder the same shared
 * action flow, so taps from all rows reach one collector. Binding ignores ressort and
 * navigationElement and passes only the position and list to the holder.
 */
package com.selvivex.ui.sections.ticker

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemTickerArticleBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.MutableSharedFlow

class TickerArticleDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    SectionItemViewHolderDelegate<TickerArticleViewHolder> {

    /**
     * Item type value this delegate reports; the opinion delegate in this package reports 20.
     */
    override val itemType = 19

    override fun createViewHolder(parent: ViewGroup) =
        TickerArticleViewHolder(
            ItemTickerArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sectionAction
        )

    override fun bindViewHolder(
        viewHolder: TickerArticleViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) = viewHolder.onBind(position, list)
}
