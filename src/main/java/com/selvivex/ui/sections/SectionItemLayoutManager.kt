/*
 * Grid layout manager for the section list that asks each item's view type for its span size and
 * lays out extra space beyond the viewport to preload items.
 */
package com.selvivex.ui.sections

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SectionItemLayoutManager(
  val context: Context?,
  val adapter: SectionAdapter,
  spanCounter: Int = 2
) : GridLayoutManager(context, spanCounter) {

  init {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // getSpanSize returns spanCount for any type, so each item fills a whole row: with 2
        // spans, each item takes 2.
        return adapter.getItemViewType(position).getSpanSize(spanCount)
      }
    }
  }

  override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
    super.calculateExtraLayoutSpace(state, extraLayoutSpace)

    // Trigger pre-loading of items that are not yet displayed
    extraLayoutSpace[0] += PRELOAD_PIXELS
    // Index 0 is the space before the start and index 1 the space after the end; each gets 1000
    // extra pixels.
    extraLayoutSpace[1] += PRELOAD_PIXELS
  }

  companion object {
    private const val PRELOAD_PIXELS = 1_000
  }
}
