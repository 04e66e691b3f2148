/*
 * Plugs subsequent-article rows into the section list. For the SUBSEQUENT item type it inflates
 * section_subsequent into a SubsequentViewHolder, and on bind it hands the item at the given
 * position to that holder's view model.
 */
package com.selvivex.ui.sections.subsequent

import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.createViewHolder

class SubsequentDelegate : SectionItemViewHolderDelegate<SubsequentViewHolder> {

    override val itemType: Int = SectionItem.SUBSEQUENT

    override fun bindViewHolder(viewHolder: SubsequentViewHolder, sectionItems: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.viewModel.update(sectionItems[position])
    }

    override fun createViewHolder(parent: ViewGroup): SubsequentViewHolder =
        parent.createViewHolder(R.layout.section_subsequent, ::SubsequentViewHolder)

}
