/*
 * Binds one drawer section row: its name, an optional icon, and an expandable nested list of
 * sub-sections driven by a second DrawerAdapter. The dropdown arrow toggles that nested list
 * locally. Tapping the row emits a RessortClick into the flow handed down by the parent adapter.
 */
package com.selvivex.ui.main.drawer

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elronex.ElroNex
import com.selvivex.R
import com.selvivex.data.model.remote.patron.SectionListItemDto
import com.selvivex.databinding.DrawerRessortHolderBinding
import com.selvivex.ui.main.drawer.DrawerAdapter.DrawerItemAction

import kotlinx.coroutines.flow.MutableSharedFlow

class DrawerRessortHolder(
    val binding: DrawerRessortHolderBinding,
    private val actionFlow: MutableSharedFlow<DrawerItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept per holder rather than per item, so the value persists when RecyclerView rebinds this
     * holder to another position.
     */
    private var isSubRessortOpen = false
    private var subAdapter: DrawerAdapter? = null

    fun onBind(item: Any) {
        if (item !is SectionListItemDto) return
        binding.tvRessort.text = item.name
        val subRessorts = item.sections
        if (!subRessorts.isNullOrEmpty()) {
            binding.ivDropdown.isVisible = true
            // Created once per holder and reused on later binds. It shares actionFlow, so
            // sub-section clicks reach the same collector.
            if (subAdapter == null) {
                subAdapter = DrawerAdapter(actionFlow)
            }
            binding.rvRessort.apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = subAdapter
            }
            subAdapter?.submitList(subRessorts)
        } else {
            binding.ivDropdown.isVisible = false
        }
        // Visible only when sub-sections exist and the holder is open. For example, an empty
        // sections list keeps the nested list hidden even after a toggle.
        binding.rvRessort.isVisible = !subRessorts.isNullOrEmpty() && isSubRessortOpen
        // Listeners are replaced on each bind so they capture the item currently shown.
        binding.ivDropdown.setOnClickListener { toggleSubRessort(item) }
        binding.clickArea.setOnClickListener { actionFlow.tryEmit(DrawerItemAction.RessortClick(item)) }
        Glide.with(binding.root).load(item.imageUrl).into(binding.icon)
        // Glide is still asked to load when imageUrl is null; the icon view is then simply removed
        // from the layout.
        binding.icon.isGone = item.imageUrl == null
        setContentDescriptions(item)
    }

    private fun setContentDescriptions(item: SectionListItemDto) {
        binding.clickArea.contentDescription = item.name
        // Describes what tapping the arrow would do, with the section name inserted: show while
        // closed, hide while open.
        binding.ivDropdown.contentDescription = if (!isSubRessortOpen) {
            ElroNex.context.getString(R.string.subressorts_anzeigen, item.name)
        } else {
            ElroNex.context.getString(R.string.subressorts_ausblenden, item.name)
        }
    }

    private fun toggleSubRessort(item: SectionListItemDto) {
        isSubRessortOpen = !isSubRessortOpen
        binding.rvRessort.isVisible = isSubRessortOpen
        // The arrow turns to 90 degrees when open and back to 0 when closed, over 100 ms.
        binding.ivDropdown.animate().rotation(if (isSubRessortOpen) 90f else 0f).setDuration(100).start()
        setContentDescriptions(item)
    }
}
