/*
 * Creates and binds holders for the small article teaser with a lead, which is item type 31. Each
 * holder shares the section action flow and window size helper. bindViewHolder forwards the list,
 * position and navigation element, but drops the ressort argument.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemRessortArticleSmallWithLeadBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemSmallWithLeadDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : SectionItemViewHolderDelegate<RessortItemSmallWithLeadViewHolder> {
    override val itemType: Int = 31

    override fun bindViewHolder(
        viewHolder: RessortItemSmallWithLeadViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // The ressort value is not passed on to this holder.
        viewHolder.bind(list, position, navigationElement)
    }

    /**
     * Casting parent to RecyclerView throws if the parent is anything else; the holder keeps only
     * a weak reference to it.
     */
    override fun createViewHolder(parent: ViewGroup): RessortItemSmallWithLeadViewHolder = RessortItemSmallWithLeadViewHolder(
        binding = ItemRessortArticleSmallWithLeadBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        ),
        sectionAction = sectionAction,
        windowSizeClassHelper = windowSizeClassHelper,
        recyclerView = WeakReference(parent as RecyclerView)
    )
}
