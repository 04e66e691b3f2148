/*
 * Binds one tag item to a chip: the tag title becomes its text, an optional icon is shown, and a
 * click emits TagItemAction.OnClick carrying the item into the shared action flow.
 */
package com.selvivex.ui.sections.tags

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.TagSectionItem
import com.selvivex.databinding.SectionTagBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.TagItemAction

import kotlinx.coroutines.flow.MutableSharedFlow

class TagItemViewHolder(
    val binding: SectionTagBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(section: SectionItem) {
        if (section !is TagSectionItem) return
        binding.root.let {
            it.text = section.tag.title
            it.setOnClickListener {
                // tryEmit never suspends, and its Boolean result is ignored, so a click that
                // cannot be emitted is not retried.
                sectionAction.tryEmit(
                    TagItemAction.OnClick(
                        section
                    )
                )
            }
            section.tag.iconId?.let { iconId ->
                it.setChipIconResource(iconId)
            }
            // This is reset on every bind, but the icon is only set when present. A reused chip
            // that showed an icon therefore hides it for a tag without one.
            it.isChipIconVisible = section.tag.iconId != null
        }
    }
}
