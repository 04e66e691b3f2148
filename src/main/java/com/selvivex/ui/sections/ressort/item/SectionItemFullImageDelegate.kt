/*
 * Creates and binds the full-image teaser holder for view type 32. Each holder receives the shared
 * action flow, the window size helper, and a weak reference to its parent RecyclerView. Binding is
 * forwarded straight to the holder.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionItemFullimageBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

class SectionItemFullImageDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : SectionItemViewHolderDelegate<SectionItemFullImageViewHolder> {

    override val itemType: Int = 32

    override fun createViewHolder(parent: ViewGroup): SectionItemFullImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SectionItemFullimageBinding.inflate(inflater, parent, false)
        // The cast throws ClassCastException if the parent is not a RecyclerView. The
        // WeakReference lets the holder reach the list without keeping it from being garbage
        // collected.
        val recyclerViewReference = WeakReference(parent as RecyclerView)

        return SectionItemFullImageViewHolder(binding, sectionAction, windowSizeClassHelper, recyclerViewReference)
    }

    override fun bindViewHolder(
        viewHolder: SectionItemFullImageViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // All arguments are passed through unchanged, and the holder does its own casting and
        // layout.
        viewHolder.bind(list, position, ressort, navigationElement)
    }
}
