/*
 * Shows the title of a search result section item in a single text view.
 */
package com.selvivex.ui.search

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SearchResultSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionSearchResultBinding

class SearchResultViewHolder(
  val binding: SectionSearchResultBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun onBind(section: SectionItem) {
    // Any other SectionItem type is skipped, which leaves the previously bound text in place.
    if (section !is SearchResultSectionItem) return
    binding.tvResult.text = section.title
  }
}
