/*
 * Binds one section row: it sets the title and fills a horizontal list of the section's issues,
 * each tagged with the section's title and type.
 */
package com.selvivex.ui.epaper.current

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.epaper.EPaperContainer
import com.selvivex.data.model.epaper.SingleEPaperContainer
import com.selvivex.databinding.EpaperSectionHolderBinding
import kotlinx.coroutines.flow.MutableSharedFlow

class EPaperSectionViewHolder(
    val binding: EpaperSectionHolderBinding,
    val mutableEPaperActionFlow: MutableSharedFlow<EPaperAdapter.EPaperAdapterAction>
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each holder gets one inner adapter with titles hidden, emitting into the section adapter's
     * shared flow.
     */
    private val adapter = EPaperAdapter(false, mutableEPaperActionFlow)

    fun setData(section: EPaperContainer) {
        binding.tvTitle.text = section.title
        binding.rvIssues.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvIssues.adapter = adapter
        // Replaces the inner list on each bind, so a recycled holder shows only the new section's
        // issues.
        adapter.setIssues(section.issues.map { SingleEPaperContainer(section.title, section.type, it) })
    }
}
