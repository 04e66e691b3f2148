/*
 * Creates and binds RessortItemMoreTopicSingleViewHolder cells under view type 27. It inflates the
 * single more-topic layout unattached and gives each holder the shared flow on which its clicks
 * arrive as RessortItemMoreSingleTopicAction. bindViewHolder casts list[position] to
 * RessortArticleSectionItem, so any other item type there throws ClassCastException. The ressort
 * and the navigation element are not used.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemRessortArticleMoreTopicSingleBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemMoreTopicSingleDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
) : SectionItemViewHolderDelegate<RessortItemMoreTopicSingleViewHolder> {
    override val itemType: Int = 27
    override fun createViewHolder(parent: ViewGroup): RessortItemMoreTopicSingleViewHolder =
        RessortItemMoreTopicSingleViewHolder(ItemRessortArticleMoreTopicSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false), sectionAction)

    override fun bindViewHolder(
        viewHolder: RessortItemMoreTopicSingleViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?,
    ) = viewHolder.bind(list[position] as RessortArticleSectionItem, position)
}
