/*
 * Turns SectionItem.MORE_TITLE entries into list rows. createViewHolder inflates this package's
 * layout into a MoreTitleViewHolder through Utils.createViewHolder. bindViewHolder hands the item
 * at the given position to that holder's view model for display.
 */
package com.selvivex.ui.sections.more.title

import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.Utils

class MoreTitleDelegate : SectionItemViewHolderDelegate<MoreTitleViewHolder> {
    override val itemType: Int = SectionItem.MORE_TITLE
    override fun createViewHolder(parent: ViewGroup): MoreTitleViewHolder {
        return Utils.createViewHolder(parent, layout) {
            MoreTitleViewHolder(it)
        }
    }
    override fun bindViewHolder(viewHolder: MoreTitleViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.viewModel.update(list[position])
    }
}
