/*
 * Creates and binds event rows: createViewHolder inflates ItemEventBinding and gives the holder
 * the shared action flow, the window-size helper and a weak reference to the parent list.
 * bindViewHolder hands the whole list and the position to the holder's bind.
 */
package com.selvivex.ui.sections.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemEventBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow

class EventItemDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : SectionItemViewHolderDelegate<EventItemViewHolder> {
    /**
     * Event rows use type 41, while the free-HTML delegates beside this one use 16 and 40.
     */
    override val itemType: Int = 41

    override fun bindViewHolder(
        viewHolder: EventItemViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        viewHolder.bind(list, position, ressort, navigationElement)
    }

    override fun createViewHolder(parent: ViewGroup): EventItemViewHolder {
        // The parent must be a RecyclerView or the cast throws ClassCastException. The weak
        // reference lets the holder reach the list without keeping it from being garbage
        // collected.
        return EventItemViewHolder(
            ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sectionAction,
            windowSizeClassHelper,
            WeakReference(parent as RecyclerView)
        )
    }
}
