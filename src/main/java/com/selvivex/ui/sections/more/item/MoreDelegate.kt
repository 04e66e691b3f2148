/*
 * Turns SectionItem.MORE entries into list rows. createViewHolder inflates this package's layout
 * into a MoreViewHolder. bindViewHolder sends list[position] to that holder's view model, which
 * reads the icon, title and url from it.
 */
package com.selvivex.ui.sections.more.item

import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.Utils

class MoreDelegate : SectionItemViewHolderDelegate<MoreViewHolder> {
    override val itemType: Int = SectionItem.MORE
    override fun createViewHolder(parent: ViewGroup): MoreViewHolder {
        return Utils.createViewHolder(parent, layout) {
            MoreViewHolder(it)
        }
    }
    override fun bindViewHolder(viewHolder: MoreViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.viewModel.update(list[position])
    }
}
