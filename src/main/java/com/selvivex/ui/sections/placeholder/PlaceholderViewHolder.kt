/*
 * Binds a placeholder section row by wiring its open button to emit a click action into the shared
 * action flow. The action records whether the section title equals the interest-selection title,
 * so collectors can tell an interest placeholder from other placeholders.
 */
package com.selvivex.ui.sections.placeholder

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.PlaceholderSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemFormePlaceholderBinding
import com.selvivex.ui.sections.manager.PlaceHolderItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import kotlinx.coroutines.flow.MutableSharedFlow

class PlaceholderViewHolder(
    val binding: ItemFormePlaceholderBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(section: SectionItem) {
        // Items of any other type return before the listener is set, so a recycled holder keeps
        // its earlier click handler.
        if (section !is PlaceholderSectionItem) return

        binding.btnOpenInterest.setOnClickListener {
            // tryEmit never suspends; whether the action is kept depends on how the flow's buffer
            // was configured by its creator.
            sectionAction.tryEmit(
                PlaceHolderItemAction.OnClick(
                    goToInterests = section.title == "Interessenauswahl"
                )
            )
        }
    }
}
