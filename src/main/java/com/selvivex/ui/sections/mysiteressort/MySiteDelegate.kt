/*
 * Plugs the "my site ressort" section into the section list. It inflates section_my_site_ressort
 * into a MySiteRessortSectionViewHolder. On bind, it hands the item at the given position to that
 * holder's view model and does not use the ressort or navigation arguments.
 */
package com.selvivex.ui.sections.mysiteressort

import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.Utils

class MySiteDelegate : SectionItemViewHolderDelegate<MySiteRessortSectionViewHolder> {

    override fun createViewHolder(parent: ViewGroup) =
        Utils.createViewHolder(parent, R.layout.section_my_site_ressort, ::MySiteRessortSectionViewHolder)

    override fun bindViewHolder(viewHolder: MySiteRessortSectionViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) =
        viewHolder.viewModel.update(list[position])

    override val itemType: Int = SectionItem.MY_SITE_RESSORT
}
