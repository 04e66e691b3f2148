/*
 * Binds a section heading in the drawer list by copying its title text.
 */
package com.selvivex.ui.main.drawer

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.remote.patron.SectionTitleDto
import com.selvivex.databinding.DrawerTitleHolderBinding

class DrawerTitleHolder(
    val binding: DrawerTitleHolderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: Any) {
        // Items that are not a SectionTitleDto are ignored, leaving the earlier text.
        if (item !is SectionTitleDto) return
        binding.tvTitle.text = item.title
    }
}
