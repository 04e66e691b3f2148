/*
 * Spaces list items so that the gap between neighbours is counted once. In vertical mode, each
 * item gets left, right and bottom space, and only the first gets top space. In horizontal mode,
 * each item gets top, right and bottom space, and only the first gets left space.
 */
package com.selvivex.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration (
        private val top: Int,
        private val bottom: Int,
        private val left: Int,
        private val right: Int) : RecyclerView.ItemDecoration() {

    /**
     * Set only by the secondary constructors; the primary constructor leaves it false, which means
     * vertical spacing.
     */
    private var horizontal = false

    constructor(space: Int) : this(space, space, space, space)

    constructor(space: Int, horizontal: Boolean) : this(space, space, space, space) {
        this.horizontal = horizontal
    }

    constructor(top: Int, bottom: Int, left: Int, right: Int, horizontal: Boolean) : this(top, bottom, left, right) {
        this.horizontal = horizontal
    }


    /**
     * Offsets are assigned field by field and never reset, so the sides this mode skips keep
     * whatever outRect already held.
     */
    override fun getItemOffsets(outRect: Rect,
                                view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!horizontal) {
            outRect.left = left
            outRect.right = right
            outRect.bottom = bottom

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = top
            }
        } else {
            // Horizontal items are joined by each item's right gap, so the left gap is applied
            // only before the first item.
            outRect.right = right
            outRect.bottom = bottom
            outRect.top = top
            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.left = left
            }
        }
    }
}
