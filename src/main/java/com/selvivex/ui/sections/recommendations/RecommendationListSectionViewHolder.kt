/*
 * Shows a recommendation-list section as a nested RecyclerView driven by its own
 * RecommendationListAdapter. The init block configures the inner list once per holder: spacing
 * decoration, no nested scrolling, and the adapter. onBind converts the section into
 * recommendation items, hands them to the adapter and hides the whole section when the result is
 * empty. Clicks on inner rows go to the same shared action flow the holder received.
 */
package com.selvivex.ui.sections.recommendations

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.section.RecommendationListSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionRecommendationListBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.util.decoration.SpacesItemDecoration
import kotlinx.coroutines.flow.MutableSharedFlow

class RecommendationListSectionViewHolder(
    val binding: SectionRecommendationListBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One adapter per holder, created with the holder and reused across binds.
     */
    val adapter = RecommendationListAdapter(sectionAction)

    init {
        with(binding.recyclerview) {
            // The content size may change, so the inner list remeasures itself when its items
            // change.
            setHasFixedSize(false)
            // Added once in init because adding it in onBind would stack another decoration on
            // each bind; bottom, left and right get global_padding, and top gets 0.
            addItemDecoration(
                SpacesItemDecoration(top = 0, bottom = KlzApp.res.getDimensionPixelSize(R.dimen.global_padding), left = KlzApp.res.getDimensionPixelSize(R.dimen.global_padding), right = KlzApp.res.getDimensionPixelSize(R.dimen.global_padding))
            )
            // The inner list does not take part in nested scrolling, which leaves scrolling to the
            // enclosing list.
            isNestedScrollingEnabled = false
            adapter = this@RecommendationListSectionViewHolder.adapter
        }
    }

    fun onBind(section: SectionItem) {
        // Other item types are ignored and leave the previous content in place.
        if (section !is RecommendationListSectionItem) return
        adapter.setListAndNotify(section.toRecommendationSectionItem())
        // An empty conversion result hides the root, and a later non-empty bind shows it again.
        binding.root.isVisible = adapter.itemCount > 0
    }
}
