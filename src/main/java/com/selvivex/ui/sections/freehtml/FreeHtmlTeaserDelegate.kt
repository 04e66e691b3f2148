/*
 * Supplies holders for free-HTML teaser rows (type 40), inflating SectionFreeHtmlTeaserBinding and
 * giving each holder the shared action flow.
 */
package com.selvivex.ui.sections.freehtml

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.FreeHtmlSectionTeaserItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionFreeHtmlTeaserBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class FreeHtmlTeaserDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : SectionItemViewHolderDelegate<FreeHtmlTeaserViewHolder> {
    override val itemType = 40
    /**
     * Only the item at the position reaches the holder, cast to FreeHtmlSectionTeaserItem, so any
     * other item type there throws ClassCastException. ressort and navigationElement are dropped.
     */
    override fun bindViewHolder(
        viewHolder: FreeHtmlTeaserViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) = viewHolder.onBind(list[position] as FreeHtmlSectionTeaserItem)

    /**
     * The view is inflated without attaching it to the parent, because RecyclerView attaches
     * holder views itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        FreeHtmlTeaserViewHolder(
            SectionFreeHtmlTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sectionAction
        )
}
