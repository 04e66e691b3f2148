/*
 * Connects header items to their rows. It inflates the header layout into a HeaderViewHolder and,
 * on bind, hands the item at the given position to the holder's view model.
 */
package com.selvivex.ui.sections.header

import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.createViewHolder

class HeaderDelegate : SectionItemViewHolderDelegate<HeaderViewHolder> {
    override val itemType = SectionItem.HEADER

    /**
     * list[position] throws if position is outside the list, and HeaderViewModel.update ignores
     * items that are not a HeaderSection, so such a row keeps its previous values.
     */
    override fun bindViewHolder(viewHolder: HeaderViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) =
        viewHolder.viewModel.update(list[position])

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder = parent.createViewHolder(layout, ::HeaderViewHolder)
}
