/*
 * Spacing for sub items in a grid: each item gets bottom and right offsets, only adapter position
 * 0 gets a left offset, and each item gets half the top spacing.
 */
package com.selvivex.ui.sections

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.ui.base.BaseItemDecoration

class SubItemDecoration(
  space: Int
) : BaseItemDecoration(space) {

  private fun getSpanIndex(view: View): Int {
    return (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
  }

  /**
   * The top spacing is halved with integer division, which rounds down, so top = 15 gives 7.
   */
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    outRect.bottom = bottom
    if (position == 0) {
      outRect.left = left
    }
    outRect.right = right
    // reduce top for sub items
    outRect.top = top / 2
  }
}
