/*
 * Connects ad section rows, item type 4, to the list: it inflates the section_ad layout into an
 * AdsViewHolder and binds by passing the item at the position to update, ignoring the ressort and
 * navigation arguments.
 */
package com.selvivex.ui.sections.ads

import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.Utils

class AdsDelegate() : SectionItemViewHolderDelegate<AdsViewHolder> {
    override val itemType: Int = 4

    override fun createViewHolder(parent: ViewGroup): AdsViewHolder = Utils.createViewHolder(parent, R.layout.section_ad, ::AdsViewHolder)

    override fun bindViewHolder(viewHolder: AdsViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.update(list[position], position)
    }
}
