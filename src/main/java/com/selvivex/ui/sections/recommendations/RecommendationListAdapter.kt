/*
 * Nested adapter that shows section items as recommendation rows of a single view type.
 * setListAndNotify replaces the whole list and redraws every row. onBindViewHolder gives each
 * holder the full list and its position, so the holder can build its click action and detect the
 * last row. Every holder it creates receives the same shared action flow.
 */
package com.selvivex.ui.sections.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemRecommendationBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import kotlinx.coroutines.flow.MutableSharedFlow

class RecommendationListAdapter(
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.Adapter<RecommendationItemViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setListAndNotify is called.
     */
    private var list: List<SectionItem> = emptyList()

    override fun onBindViewHolder(holder: RecommendationItemViewHolder, position: Int) {
        holder.bind(list, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemRecommendationBinding.inflate(layoutInflater, parent, false)
        return RecommendationItemViewHolder(binding, sectionAction)
    }

    override fun getItemCount() = list.size

    fun setListAndNotify(list: List<SectionItem>) {
        this.list = list
        // Rebinds every row without item animations; the stored reference is replaced in full.
        notifyDataSetChanged()
    }
}
