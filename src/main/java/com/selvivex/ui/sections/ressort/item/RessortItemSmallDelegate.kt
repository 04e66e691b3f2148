/*
 * Creates and binds the small article view holders. createViewHolder inflates the binding without
 * attaching it to the parent. It passes the holder the shared action flow, the optional window
 * size helper and a weak reference to the parent list. bindViewHolder passes the whole list, the
 * position, the ressort and the navigation element on to the holder's bind.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemRessortArticleSmallBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

class RessortItemSmallDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : SectionItemViewHolderDelegate<RessortItemSmallViewHolder> {
    override val itemType = 25

    override fun bindViewHolder(viewHolder: RessortItemSmallViewHolder, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.bind(list, position, ressort, navigationElement)
    }

    override fun createViewHolder(parent: ViewGroup): RessortItemSmallViewHolder {
        val binding = ItemRessortArticleSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The cast throws ClassCastException if the parent is not a RecyclerView. The weak
        // reference lets the holder reach the list without keeping it in memory.
        val weakRef = WeakReference(parent as RecyclerView)
        return RessortItemSmallViewHolder(binding, sectionAction, windowSizeClassHelper, weakRef)
    }
}
