package com.selvivex.ui.sections.calbedex

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.CalbedexTeaserItem
import com.selvivex.databinding.CalbedexItemBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Delegate for Calbedex teaser rows. Each created holder shares one action flow with the rest of
 * the section list.
 */
class CalbedexItemScreen(private val sectionAction: MutableSharedFlow<SectionItemAction>) : SectionItemViewHolderDelegate<CalbedexItemViewHolder> {

    override val itemType: Int = 42

    /**
     * The cast throws ClassCastException if the item at this position is not a CalbedexTeaserItem.
     */
    override fun bindViewHolder(
        viewHolder: CalbedexItemViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) = viewHolder.onBind(list[position] as CalbedexTeaserItem)

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): CalbedexItemViewHolder = CalbedexItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).let { CalbedexItemViewHolder(it, sectionAction) }
}
