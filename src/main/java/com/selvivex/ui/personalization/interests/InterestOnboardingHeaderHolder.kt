/*
 * Holds the inflated header view for a RecyclerView row; the constructor keeps the shared action
 * flow, and onBind accepts an item but changes nothing in the view.
 */
package com.selvivex.ui.personalization.interests

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.InterestHeaderItemBinding
import com.selvivex.ui.sections.manager.SectionItemAction

import kotlinx.coroutines.flow.MutableSharedFlow

class InterestOnboardingHeaderHolder(
    val binding: InterestHeaderItemBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(section: SectionItem) {
        // The header layout is static; nothing to bind.
    }
}
