/*
 * Creates and binds push selection rows: createViewHolder inflates the row layout and gives the
 * new holder the shared action flow, through which the holder reports check changes, and
 * bindViewHolder hands that holder the item at the given position.
 */
package com.selvivex.ui.personalization.pushselection

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.PushSelectionItemBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.MutableSharedFlow

class PushSelectionItemDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    SectionItemViewHolderDelegate<PushSelectionItemViewHolder> {
    override val itemType: Int = 38

    override fun createViewHolder(parent: ViewGroup): PushSelectionItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PushSelectionItemBinding.inflate(inflater, parent, false)
        return PushSelectionItemViewHolder(binding, sectionAction)
    }

    override fun bindViewHolder(
        viewHolder: PushSelectionItemViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // Only the item itself is passed; ressort and navigationElement are ignored, and a
        // position outside the list throws IndexOutOfBoundsException.
        viewHolder.onBind(list[position])
    }
}
