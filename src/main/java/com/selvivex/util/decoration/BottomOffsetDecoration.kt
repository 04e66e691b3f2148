/*
 * Adds bottom space only under the item drawn last: the final adapter position, or position 0 when
 * reverseLayout is set. Every other item gets zero offsets, and nothing is added when the list is
 * empty.
 */
package com.selvivex.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BottomOffsetDecoration(
    private val bottomOffset: Int,
    private val reverseLayout: Boolean
)
    :RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val dataSize = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        // When dataSize is 5, the offset goes to position 4 normally and to position 0 when
        // reversed.
        if (dataSize > 0 && (!reverseLayout && position == dataSize - 1 || reverseLayout && position == 0)) {
            outRect.set(0, 0, 0, bottomOffset)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
