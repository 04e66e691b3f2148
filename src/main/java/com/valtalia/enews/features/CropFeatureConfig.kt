package com.valtalia.enews.features

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * Every field has a default, so callers set only what differs; as a data class, copy() on
 * featureBaseConfig yields an override keeping the rest.
 */
data class CropFeatureConfig(
    //Do we allow user to share image?
    val allowShare: Boolean = true,
    //Allow user to rotate?
    val allowRotate: Boolean = false,
    ///Force portrait?
    val enforcePortrait: Boolean = true,
    //Initial selection margin
    val initialSelectionMarginPct: Float = 0.10f,
    //Maximum zoom
    val maxZoom: Float = 8f,
    //Color of selection's stroke
    @ColorInt val selectionStrokeColor: Int = Color.WHITE,
    //Size of selection's stroke
    @IntRange(from = 2) val selectionStrokeWidth: Int = 10,
    //Color of outer selection area
    @ColorInt val selectionOuterColor: Int = Color.parseColor("#66000000"),
    //Draw selection center grid lines?
    val drawSelectionGridLines: Boolean = true,
    //Draw vector arrows at corners
    val drawCornerResizingArrows: Boolean = false
)
