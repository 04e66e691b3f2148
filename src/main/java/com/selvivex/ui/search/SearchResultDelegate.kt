/*
 * Adapts search result items to the section list: it creates SearchResultViewHolder instances from
 * the inflated layout and forwards the item at the given position to their onBind.
 */
package com.selvivex.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionSearchResultBinding
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

class SearchResultDelegate : SectionItemViewHolderDelegate<SearchResultViewHolder> {
  override val itemType: Int = 33

  override fun bindViewHolder(
    viewHolder: SearchResultViewHolder,
    list: List<SectionItem>,
    position: Int,
    ressort: String?,
    navigationElement: GeneralNavigationElement?
  ) {
    // The ressort and navigationElement arguments are not used; list[position] throws if position
    // lies outside the list.
    viewHolder.onBind(list[position])
  }

  override fun createViewHolder(parent: ViewGroup): SearchResultViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return SearchResultViewHolder(SectionSearchResultBinding.inflate(inflater, parent, false))
  }
}
