/*
 * Seeds and refreshes the crop overlay from the background image's layout. On each layout pass it
 * finds the descendant tagged "viewB" as the background and the OverlayDragRectView tagged "viewO"
 * as the overlay, and stops quietly if either is missing. It logs both views' bounds and screen
 * positions, then gives the overlay a starting selection inset from the background's bounds, but
 * only once. Finally it asks the overlay to redraw.
 */
package com.valtalia.enews.ncropper

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

class CropContainerView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : FrameLayout(ctx, attrs) {

    /**
     * Reused on every layout pass; holds the background's left, top, right and bottom in its
     * parent's coordinates.
     */
    private val rectB = Rect()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are positioned first, so the bounds read below are current.
        super.onLayout(changed, l, t, r, b)
        val ivBg = findViewWithTag<View>("viewB") ?: return
        val overlay = findViewWithTag<OverlayDragRectView>("viewO") ?: return

        val srcLoc = IntArray(2)
        val dstLoc = IntArray(2)
        ivBg.getLocationOnScreen(srcLoc)
        overlay.getLocationOnScreen(dstLoc)

        Log.d("ARA", "onLayout: B[${ivBg.left},${ivBg.top},${ivBg.right},${ivBg.bottom}] " +
                "O[${overlay.left},${overlay.top},${overlay.right},${overlay.bottom}] " +
                "src(${srcLoc[0]},${srcLoc[1]}) dst(${dstLoc[0]},${dstLoc[1]})")

        rectB.set(ivBg.left, ivBg.top, ivBg.right, ivBg.bottom)
        // Set the initial selection, inset by the configured margin, once the background is laid out
        if (ivBg.width > 0 && ivBg.height > 0 && overlay.currentSelectionRect == null) {
            // The margin is a fraction of each side, e.g. 0.1 on a background at 0,0,1000,800
            // gives a selection of 100,80,900,720; the null check keeps later layouts from
            // resetting a selection already set.
            val m = overlay.initialSelectionMarginPercent
            overlay.currentSelectionRect = Rect(
                rectB.left + (abs(ivBg.right - ivBg.left) * m).toInt(),
                rectB.top  + (abs(ivBg.bottom - ivBg.top) * m).toInt(),
                rectB.right - (abs(ivBg.right - ivBg.left) * m).toInt(),
                rectB.bottom - (abs(ivBg.bottom - ivBg.top) * m).toInt()
            )
        }
        // Redraws on every pass, not just the first, so the overlay tracks any change in layout.
        overlay.invalidate()
    }
}
