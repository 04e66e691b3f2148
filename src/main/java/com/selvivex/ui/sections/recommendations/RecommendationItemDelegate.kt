/*
 * Plugs single recommendation rows into the section list. createViewHolder inflates the
 * recommendation item layout and passes on the shared action flow. bindViewHolder hands the holder
 * the whole list plus the position, because the holder needs both to build its click action and to
 * hide the divider on the last row.
 */
package com.selvivex.ui.sections.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemRecommendationBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class RecommendationItemDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) : SectionItemViewHolderDelegate<RecommendationItemViewHolder> {

    /**
     * Type code 29; the list-level recommendation delegate uses 30.
     */
    override val itemType = 29

    override fun bindViewHolder(viewHolder: RecommendationItemViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.bind(list, position)
    }

    override fun createViewHolder(parent: ViewGroup): RecommendationItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemRecommendationBinding.inflate(layoutInflater, parent, false)
        return RecommendationItemViewHolder(binding, sectionAction)
    }
}
