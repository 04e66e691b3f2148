package com.selvivex.ui.personalization.pushselection

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.PushSelectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.PushSelectionItemBinding
import com.selvivex.ui.sections.manager.PushItemAction
import com.selvivex.ui.sections.manager.SectionItemAction

import kotlinx.coroutines.flow.MutableSharedFlow

class PushSelectionItemViewHolder(
    val binding: PushSelectionItemBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(section: SectionItem) {
        // Other item types leave the views as they were last bound.
        if (section !is PushSelectionItem) {
            return
        }
        with(binding) {
            tvTitle.text = section.name
            // The listener is cleared before isChecked is set, so a previous item's id is never
            // reported.
            rb.setOnCheckedChangeListener(null)
            // Set before the listener, so a change from the recycled state reports nothing.
            rb.isChecked = section.subscribed
            rb.setOnCheckedChangeListener { _, isChecked ->
                sectionAction.tryEmit(PushItemAction.OnCheckChanged(isChecked, section.id))
            }
        }
    }
}
