package com.valtalia.enews.ncropper

import android.graphics.Rect
import android.view.View

object CoordinateTransformUtil {
    /**
     * Converts a rect coordinate in a source view to target view's coordinate space
     */
    fun rectCoordinateSpaceTransform(rectInSourceView: Rect, sourceView: View, targetView: View): Rect {
        // Example: source at screen (100, 200), target at (40, 50), rect left/top (10, 20) becomes
        // (70, 170); width and height are unchanged.
        val srcLoc = IntArray(2)
        sourceView.getLocationOnScreen(srcLoc)
        val tgtLoc = IntArray(2)
        targetView.getLocationOnScreen(tgtLoc)

        // Calculate absolute screen positions of the rectangle
        val absoluteRect = Rect(
            srcLoc[0] + rectInSourceView.left,
            srcLoc[1] + rectInSourceView.top,
            srcLoc[0] + rectInSourceView.right,
            srcLoc[1] + rectInSourceView.bottom
        )

        // Convert absolute positions to target view's coordinate space
        return Rect(
            absoluteRect.left - tgtLoc[0],
            absoluteRect.top - tgtLoc[1],
            absoluteRect.right - tgtLoc[0],
            absoluteRect.bottom - tgtLoc[1]
        )
    }
}
