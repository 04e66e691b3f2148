/*
 * Draws a thin horizontal divider over each item, after the items themselves are drawn. The
 * divider spans the list's inner width between its start and end padding.
 */
package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingStart
        val dividerRight = parent.width - parent.paddingEnd
        val childCount = parent.childCount
        // Loops only over children currently laid out, so off-screen items get no divider.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider is one pixel tall and starts one pixel below the child's top edge plus
            // its top margin. For example, top 100 and margin 8 give bounds 109 to 110.
            val dividerTop = child.top + params.topMargin + 1
            val dividerBottom = dividerTop + 1
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }

    companion object
}
