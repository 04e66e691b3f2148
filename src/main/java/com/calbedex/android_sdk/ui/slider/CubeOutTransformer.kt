package com.calbedex.android_sdk.ui.slider

import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class CubeOutTransformer(private val isDirectionRTL: Boolean = false) :
    ViewPager2.PageTransformer {

    private val cameraDistanceFactor = 8f

    override fun transformPage(page: View, position: Float) {
        // Camera distance scales with page height, e.g. 1000 px tall gives 8000, keeping the
        // perspective proportional to the page.
        page.cameraDistance = page.height * cameraDistanceFactor

        // Flip the pivot horizontally to account for rtl direction
        page.pivotX = when {
            !isDirectionRTL && position < 0 -> page.width.toFloat()
            isDirectionRTL && position > 0 -> page.width.toFloat()
            else -> 0f
        }

        // Pivot around the vertical center of the page
        page.pivotY = page.height / 2f

        // Make the view invisible if it's more than one page away from its current item
        page.alpha = if (position >= -1 && position <= 1) 1f else 0f

        // Rotate about the Y-axis the further the user is from the destination item
        if (position >= -1 && position <= 1) {
            // At ±1 the page stands edge-on at 90°, e.g. position -0.5 gives -45° left-to-right
            // and 45° right-to-left.
            page.rotationY = if (isDirectionRTL) -90 * position else 90 * position
        }
    }
}
