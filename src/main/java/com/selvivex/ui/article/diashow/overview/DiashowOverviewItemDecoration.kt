/*
 * Spaces the overview grid: each cell gets bottom spacing, only the first row gets top spacing,
 * and the left and right insets are split by column so all cells keep the same width.
 */
package com.selvivex.ui.article.diashow.overview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.ui.base.BaseItemDecoration

class DiashowOverviewItemDecoration(
    space: Int,
    private val spanCount: Int
) : BaseItemDecoration(space) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        val column = position % spanCount

        outRect.bottom = bottom

        if (position < spanCount) {
            outRect.top = top
        }

        // With left and right at 30 and three spans, columns get left/right of 30/10, 20/20 and
        // 10/30. Every inner gap is then 30 and each cell loses 40 in total.
        outRect.left = left - column * left / spanCount
        outRect.right = (column + 1) * right / spanCount
    }
}
