/*
 * Adapts placeholder section items to the section list. createViewHolder inflates the placeholder
 * layout and passes the shared action flow to the new holder. bindViewHolder forwards only the
 * item at the given position to the holder's onBind and ignores the ressort and navigation
 * element.
 */
package com.selvivex.ui.sections.placeholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemFormePlaceholderBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class PlaceholderDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    SectionItemViewHolderDelegate<PlaceholderViewHolder> {

    /**
     * Type code 17, distinct from the 29 and 30 used by the recommendation delegates.
     */
    override val itemType: Int = 17

    override fun bindViewHolder(
        viewHolder: PlaceholderViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        viewHolder.onBind(list[position])
    }

    override fun createViewHolder(parent: ViewGroup): PlaceholderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the root view itself; a view that
        // already has a parent cannot be added again.
        val binding = ItemFormePlaceholderBinding.inflate(layoutInflater, parent, false)
        return PlaceholderViewHolder(binding, sectionAction)
    }

}
