/*
 * A linear layout manager whose smooth scrolls end with the target item centered in the
 * RecyclerView rather than aligned to an edge, because smoothScrollToPosition hands every request
 * to SnapToCenterScroller.
 */
package io.didomi.sdk.view.ctv

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    class SnapToCenterScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Returns the gap between the box center and the view center and ignores snapPreference;
         * for example, box 0–1000 and view 100–300 give 500 − 200 = 300, which moves the view into
         * the middle.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int,
            boxEnd: Int, snapPreference: Int
        ) =
            boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = SnapToCenterScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
