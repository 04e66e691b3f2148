/*
 * Creates and binds RessortItemViewHolder cells for the section list under view type 23.
 * createViewHolder inflates the article layout without attaching it to the parent, because
 * RecyclerView attaches item views itself. It passes the shared action flow and the optional
 * window size helper to each holder. bindViewHolder hands the whole list, the position, the
 * ressort and the navigation element straight to bind.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemRessortArticleBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?,
) : SectionItemViewHolderDelegate<RessortItemViewHolder> {
    override val itemType: Int = 23
    override fun createViewHolder(parent: ViewGroup): RessortItemViewHolder =
        RessortItemViewHolder(ItemRessortArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false), sectionAction, windowSizeClassHelper)

    override fun bindViewHolder(
        viewHolder: RessortItemViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?,
    ) = viewHolder.bind(list, position, ressort, navigationElement)
}
