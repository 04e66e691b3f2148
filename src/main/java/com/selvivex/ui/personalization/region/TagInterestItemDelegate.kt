/*
 * Plugs the tag-interest row into the section list for item type 36. It inflates a
 * SectionInterestTagBinding without attaching it to the parent, since RecyclerView adds the view
 * itself. It gives every view holder the same action flow, so checked changes from all rows arrive
 * on one stream.
 */
package com.selvivex.ui.personalization.region

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionInterestTagBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class TagInterestItemDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    SectionItemViewHolderDelegate<TagInterestItemViewHolder> {

  override val itemType: Int = 36

  override fun bindViewHolder(
      viewHolder: TagInterestItemViewHolder,
      list: List<SectionItem>,
      position: Int,
      ressort: String?,
      navigationElement: GeneralNavigationElement?
  ) {
    // Binding ignores ressort and navigationElement, and position must be a valid index into list.
    viewHolder.onBind(list[position])
  }

  override fun createViewHolder(parent: ViewGroup) = TagInterestItemViewHolder(
      SectionInterestTagBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false),
      sectionAction)
}
