/*
 * Plugs the divider section type into the section list. It inflates the divider layout into a
 * DividerViewHolder and binds nothing, so every divider row looks the same whatever item,
 * position, ressort or navigation element it is given.
 */
package com.selvivex.ui.sections.divider

import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.createViewHolder

class DividerDelegate : SectionItemViewHolderDelegate<DividerViewHolder> {
    override val itemType: Int = SectionItem.DIVIDER

    override fun createViewHolder(parent: ViewGroup): DividerViewHolder = parent.createViewHolder(layout, ::DividerViewHolder)

    override fun bindViewHolder(viewHolder: DividerViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) = Unit
}
