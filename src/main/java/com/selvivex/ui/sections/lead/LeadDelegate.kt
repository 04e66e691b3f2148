package com.selvivex.ui.sections.lead

import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.createViewHolder

/**
 * Routes lead sections to LeadViewHolder; itemType must match the section's type for this
 * delegate to be chosen.
 */
class LeadDelegate : SectionItemViewHolderDelegate<LeadViewHolder> {

    override fun bindViewHolder(viewHolder: LeadViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        // Assumes position is within list; update ignores sections that aren't LeadSectionItem.
        viewHolder.viewModel.update(list[position])
    }

    override fun createViewHolder(parent: ViewGroup) = parent.createViewHolder(R.layout.section_lead, ::LeadViewHolder)

    override val itemType: Int = SectionItem.LEAD
}
