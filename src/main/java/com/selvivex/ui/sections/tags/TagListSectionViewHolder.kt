/*
 * Shows a tag list section as a nested RecyclerView of tag chips plus an edit chip. Each holder
 * owns one TagListAdapter built on the same action flow, so tag clicks and the edit click reach
 * the same collector. init adds spacing once. Each bind attaches the adapter, replaces its items
 * and refreshes the edit chip.
 */
package com.selvivex.ui.sections.tags

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.TagListSectionItem
import com.selvivex.databinding.SectionTagListBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.TagItemAction
import com.selvivex.util.decoration.SpacesItemDecoration

import kotlinx.coroutines.flow.MutableSharedFlow

class TagListSectionViewHolder(
    val binding: SectionTagListBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder and reused across binds; only its list changes.
     */
    val adapter = TagListAdapter(sectionAction)

    fun onBind(section: SectionItem) {
        if (section !is TagListSectionItem) return
        binding.recyclerview.let {
            it.adapter = adapter
            adapter.setListAndNotify(section.toTagsItems())

            binding.chipEdit.isVisible = section.showRegionEditor
            // The listener captures this bind's section, so the flag check uses the setting of the
            // item bound most recently.
            binding.chipEdit.setOnClickListener {
                if (section.showRegionEditor) {
                    sectionAction.tryEmit(TagItemAction.EditRegions)
                }
            }
        }
    }

    /**
     * The decoration is added here rather than in onBind, because each addItemDecoration call adds
     * another spacing pass on top of the earlier ones.
     */
    init {
        binding.recyclerview.apply {
            setHasFixedSize(false)
            addItemDecoration(
                SpacesItemDecoration(
                    0,
                    0,
                    KlzApp.res.getDimensionPixelSize(R.dimen.padding_small),
                    KlzApp.res.getDimensionPixelSize(R.dimen.padding_small),
                    true
                )
            )
        }
    }
}
