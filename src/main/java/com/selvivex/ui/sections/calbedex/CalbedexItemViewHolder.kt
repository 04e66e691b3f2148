/*
 * Shows one Calbedex teaser row: each bind hands the item's widget id to the stories view, asks it
 * to load, and keeps the id in the holder.
 */
package com.selvivex.ui.sections.calbedex

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.CalbedexTeaserItem
import com.selvivex.databinding.CalbedexItemBinding
import com.selvivex.ui.sections.manager.SectionItemAction

import kotlinx.coroutines.flow.MutableSharedFlow

class CalbedexItemViewHolder(
        val binding: CalbedexItemBinding,
        private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    private var widgetId: Int? = null

    init {
        // Marked non-recyclable, so RecyclerView discards this holder instead of reusing it for
        // another position.
        setIsRecyclable(false)
    }

    fun onBind(section: CalbedexTeaserItem) {
        binding.storiesView.widgetId = section.widgetId
        binding.storiesView.load()
        widgetId = section.widgetId
    }
}
