package com.selvivex.ui.personalization.region

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.TagInterestSectionItem
import com.selvivex.databinding.SectionInterestTagBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.TagInterestItemAction
import kotlinx.coroutines.flow.MutableSharedFlow

class TagInterestItemViewHolder(
    val binding: SectionInterestTagBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>) : RecyclerView.ViewHolder(binding.root) {

  fun onBind(section: SectionItem) {
    // Other item types return early and keep whatever the recycled views last showed.
    if (section !is TagInterestSectionItem) return

    with(binding) {
      tvTitle.text = section.interest.name
      chip.text = root.resources.getString(if (section.interest.favorite) R.string.following else R.string.follow)
      // The listener left from an earlier bind is cleared first, so restoring the stored
      // favorite emits nothing.
      chip.setOnCheckedChangeListener(null)
      chip.isChecked = section.interest.favorite
      // tryEmit never suspends, so whether
      // an action is kept depends on the flow's buffer.
      chip.setOnCheckedChangeListener { _, isChecked ->
        sectionAction.tryEmit(TagInterestItemAction.OnCheckChanged(isChecked, section.interest))
      }
    }
  }
}
