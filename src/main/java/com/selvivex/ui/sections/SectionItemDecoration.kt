/*
 * Sets the spacing of each item in the section grid, choosing the offsets by the concrete view
 * holder class of the child. The values top, bottom, left and right come from BaseItemDecoration,
 * and the WindowSizeClassHelper decides the tablet case. Holder types not checked below get no
 * offsets besides the first-item top margin.
 */
package com.selvivex.ui.sections

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.ui.base.BaseItemDecoration
import com.selvivex.ui.sections.freehtml.FreeHtmlSectionViewHolder
import com.selvivex.ui.sections.horoscope.HoroscopeSectionViewHolder
import com.selvivex.ui.sections.recommendations.RecommendationItemViewHolder
import com.selvivex.ui.sections.ressort.title.RessortTitleViewHolder
import com.selvivex.ui.sections.weather.WeatherItemViewHolder
import com.selvivex.util.WindowSizeClassHelper

class SectionItemDecoration : BaseItemDecoration {

  private var windowSizeClassHelper: WindowSizeClassHelper

  constructor(space: Int, windowSizeClassHelper: WindowSizeClassHelper) : super(space) {
    this.windowSizeClassHelper = windowSizeClassHelper
  }

  constructor(
    top: Int,
    bottom: Int,
    left: Int,
    right: Int,
    windowSizeClassHelper: WindowSizeClassHelper
  ) : super(top, bottom, left, right) {
    this.windowSizeClassHelper = windowSizeClassHelper
  }

  private fun getSpanIndex(view: View): Int {
    return (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
  }

  /**
   * RecyclerView clears outRect before calling this, so any side not set here stays zero. The
   * holder checks below run after the first-item rule and can overwrite its top.
   */
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // Add top margin only for the first item
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = top
    }

    val viewHolder = parent.getChildViewHolder(view)

    if (viewHolder is RessortTitleViewHolder) {
      // Title rows get double top spacing on tablets (top = 16 gives 32) and get bottom spacing
      // only on tablets.
      outRect.top = if (windowSizeClassHelper.isTablet()) top * 2 else top
      outRect.left = left
      outRect.right = right

      if (windowSizeClassHelper.isTablet()) {
        outRect.bottom = bottom
      }
      return
    }

    if (viewHolder is WeatherItemViewHolder) {
      outRect.bottom = bottom
      // Weather items span edge to edge with no horizontal inset.
      outRect.left = 0
      outRect.right = 0
      return
    }

    if (viewHolder is FreeHtmlSectionViewHolder || viewHolder is HoroscopeSectionViewHolder) {
      outRect.bottom = bottom
      return
    }

    if (viewHolder is RecommendationItemViewHolder) {
      outRect.left = left
      outRect.right = right
      outRect.bottom = bottom
      outRect.top = top
    }
  }
}
