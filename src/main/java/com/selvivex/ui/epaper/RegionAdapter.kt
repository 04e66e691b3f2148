/*
 * Shows one list of region names with a checkmark on the current region. A tap maps the name back
 * to an EpaperRegion and sends RegionSelected into the flow the popup passed in. Rows are bound
 * and reused by RecyclerView, so visibility is set on every bind.
 */
package com.selvivex.ui.epaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.ui.epaper.RegionsSelectorPopUp.RegionSelectorAction
import com.selvivex.util.views.CustomFontTextView
import kotlinx.coroutines.flow.MutableSharedFlow

class RegionAdapter(
  private val regions: List<String>,
  private var currentRegion: String,
  private val eventFlow: MutableSharedFlow<RegionSelectorAction>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val epaperRegions = EpaperRegion.values()

  override fun getItemCount() = regions.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val region = regions[position]
    (holder as RegionItemViewHolder).run {
      tvRegion.text = region
      // A tap on a name that matches no EpaperRegion regionName does nothing and emits nothing.
      tvRegion.setOnClickListener {
        epaperRegions
          .find { it.regionName == region }
          ?.run {
            // Only this adapter's currentRegion changes. The checkmarks show the new value only
            // when rows are bound again, and another adapter's list keeps its own value.
            currentRegion = regionName
            // The popup's flow uses a buffer of one with DROP_OLDEST, so tryEmit always succeeds
            // and a newer tap replaces an unread one.
            eventFlow.tryEmit(
              RegionSelectorAction.RegionSelected(
                this
              )
            )
          }
      }
      // Both outcomes are set because a recycled holder may still show the checkmark from its
      // previous row.
      icCheckmark.visibility = if (currentRegion == region) View.VISIBLE else View.GONE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    RegionItemViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_single_line, parent, false)
    )

  inner class RegionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // The item_single_line layout must contain tv_region and ic_checkmark, or findViewById fails
    // when the holder is created.
    val tvRegion: CustomFontTextView = itemView.findViewById(R.id.tv_region)
    val icCheckmark: ImageView = itemView.findViewById(R.id.ic_checkmark)
  }
}
