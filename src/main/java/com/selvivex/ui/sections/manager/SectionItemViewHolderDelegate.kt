/*
 * Contract pairing one view type, given by itemType, with creating and binding its RecyclerView
 * view holder.
 */
package com.selvivex.ui.sections.manager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.tracking.GeneralNavigationElement

interface SectionItemViewHolderDelegate<T : RecyclerView.ViewHolder> {
    fun createViewHolder(parent: ViewGroup): T
    val itemType: Int
    /**
     * Receives the whole list plus position, so an implementation can look beyond the bound item;
     * ressort and navigationElement may be null.
     */
    fun bindViewHolder(viewHolder: T, list: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?)
}
