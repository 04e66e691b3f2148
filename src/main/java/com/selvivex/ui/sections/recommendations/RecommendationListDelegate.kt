/*
 * Plugs the recommendation-list section into the section list. createViewHolder inflates the
 * section layout that hosts a nested RecyclerView and gives the holder the shared action flow.
 * bindViewHolder passes only the item at the position, which the holder expands into rows; the
 * ressort and navigation element are not used.
 */
package com.selvivex.ui.sections.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionRecommendationListBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class RecommendationListDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) : SectionItemViewHolderDelegate<RecommendationListSectionViewHolder> {

    /**
     * Type code 30; single recommendation rows use 29.
     */
    override val itemType = 30

    override fun bindViewHolder(viewHolder: RecommendationListSectionViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.onBind(list[position])
    }

    override fun createViewHolder(parent: ViewGroup): RecommendationListSectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SectionRecommendationListBinding.inflate(layoutInflater, parent, false)
        return RecommendationListSectionViewHolder(binding, sectionAction)
    }
}
