/*
 * Plugs the special-article row into the section list. createViewHolder inflates the layout and
 * passes the shared action flow and the optional window-size helper to a new
 * SpecialItemViewHolder. bindViewHolder hands the list, position and ressort to that holder's
 * bind.
 */
package com.selvivex.ui.sections.special

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemSpecialArticleBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper

import kotlinx.coroutines.flow.MutableSharedFlow

class SpecialItemDelegate(
    val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) :
    SectionItemViewHolderDelegate<SpecialItemViewHolder> {
    override val itemType: Int = 34
    override fun bindViewHolder(
        viewHolder: SpecialItemViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // navigationElement is not passed on. The holder reads its own item from list at position.
        viewHolder.bind(list, position, ressort)
    }

    override fun createViewHolder(parent: ViewGroup): SpecialItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout is inflated with attachToParent false, so RecyclerView adds the view to the
        // parent itself.
        return SpecialItemViewHolder(
            ItemSpecialArticleBinding.inflate(layoutInflater, parent, false),
            sectionAction,
            windowSizeClassHelper
        )
    }
}
