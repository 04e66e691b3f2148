/*
 * Inflates the ressort title row and wraps it in a RessortTitleViewHolder that shares this
 * delegate's action flow, so clicks on every title row reach the same collector. Binding passes on
 * only the item at the given position and does not use the ressort name or navigation element.
 */
package com.selvivex.ui.sections.ressort.title

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionRessortTitleBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortTitleDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    SectionItemViewHolderDelegate<RessortTitleViewHolder> {
    override val itemType = 2

    /**
     * attachToParent is false because RecyclerView attaches the holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RessortTitleViewHolder =
        SectionRessortTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { RessortTitleViewHolder(it, sectionAction) }

    override fun bindViewHolder(
        viewHolder: RessortTitleViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        viewHolder.onBind(list[position])
    }
}
