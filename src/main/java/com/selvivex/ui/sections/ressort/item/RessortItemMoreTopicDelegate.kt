/*
 * Creates and binds RessortItemMoreTopicViewHolder cells under view type 26. It inflates the
 * more-topic article layout unattached and gives each holder the shared action flow.
 * bindViewHolder casts list[position] to RessortArticleSectionItem, so any other item type at that
 * position throws ClassCastException. The ressort and the navigation element are ignored.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemRessortArticleMoreTopicBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemMoreTopicDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
) : SectionItemViewHolderDelegate<RessortItemMoreTopicViewHolder> {
    override val itemType: Int = 26
    override fun createViewHolder(parent: ViewGroup): RessortItemMoreTopicViewHolder =
        RessortItemMoreTopicViewHolder(ItemRessortArticleMoreTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false), sectionAction)

    override fun bindViewHolder(
        viewHolder: RessortItemMoreTopicViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?,
    ) = viewHolder.bind(list[position] as RessortArticleSectionItem, position)
}
