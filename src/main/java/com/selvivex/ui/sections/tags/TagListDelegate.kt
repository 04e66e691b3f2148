/*
 * Registers tag list sections with the section list manager under item type 28. It inflates
 * SectionTagListBinding into a TagListSectionViewHolder that shares the section action flow, and
 * binds by passing on the item at the position. ressort and navigationElement are not used.
 */
package com.selvivex.ui.sections.tags

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionTagListBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.MutableSharedFlow

class TagListDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) : SectionItemViewHolderDelegate<TagListSectionViewHolder> {

    override val itemType: Int = 28

    /**
     * There is no cast here. An item at this position that is not a TagListSectionItem is ignored
     * by the holder rather than throwing.
     */
    override fun bindViewHolder(
        viewHolder: TagListSectionViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) = viewHolder.onBind(list[position])

    override fun createViewHolder(parent: ViewGroup): TagListSectionViewHolder = SectionTagListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).let { TagListSectionViewHolder(it, sectionAction) }
}
