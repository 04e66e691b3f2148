/*
 * Supplies holders for free-HTML sections (type 16). It inflates SectionFreeHtmlBinding and shares
 * the action flow with each holder. On bind it casts the item at the position to
 * FreeHtmlSectionItem and passes it to onBind.
 */
package com.selvivex.ui.sections.freehtml

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.FreeHtmlSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionFreeHtmlBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class FreeHtmlSectionDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : SectionItemViewHolderDelegate<FreeHtmlSectionViewHolder> {
    override val itemType = 16
    /**
     * ressort and navigationElement are ignored, and any other item type at this position makes
     * the cast throw.
     */
    override fun bindViewHolder(
        viewHolder: FreeHtmlSectionViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) = viewHolder.onBind(list[position] as FreeHtmlSectionItem)

    override fun createViewHolder(parent: ViewGroup) =
        FreeHtmlSectionViewHolder(
            SectionFreeHtmlBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sectionAction
        )
}
