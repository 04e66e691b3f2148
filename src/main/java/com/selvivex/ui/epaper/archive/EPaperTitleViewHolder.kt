/*
 * Binds a section-title row: the view holder keeps the generated binding and writes the row's
 * title into tvTitle.
 */
package com.selvivex.ui.epaper.archive

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.databinding.EpaperArchiveSectionTitleBinding

class EPaperTitleViewHolder(
    val binding: EpaperArchiveSectionTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun setData(data: AllIssuesAdapterItem.EPaperArchiveTitle) {
        binding.tvTitle.text = data.title
    }
}
