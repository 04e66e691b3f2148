/*
 * Connects the section list to love-is items: createViewHolder inflates R.layout.section_love_is
 * into a LoveItemViewHolder, and bindViewHolder passes the section at the given position to that
 * holder's view model.
 */
package com.selvivex.ui.sections.loveis

import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.createViewHolder

/**
 * Routes "love is" sections to LoveItemViewHolder; itemType must be SectionItem.LOVE_IS for
 * this delegate to be chosen.
 */
class LoveDelegate : SectionItemViewHolderDelegate<LoveItemViewHolder> {

    override fun bindViewHolder(viewHolder: LoveItemViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        // The ressort and navigationElement arguments are unused, and list[position] throws if
        // position is outside the list.
        viewHolder.viewModel.update(list[position])
    }

    override fun createViewHolder(parent: ViewGroup) = parent.createViewHolder(R.layout.section_love_is, ::LoveItemViewHolder)

    override val itemType: Int = SectionItem.LOVE_IS
}
