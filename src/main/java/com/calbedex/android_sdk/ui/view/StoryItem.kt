package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp to pixels, truncating; null stays null. 10 dp at density 2.625 gives 26.25, so 26.
 */
internal fun Context.dpi(pixel: Int?): Int? = pixel?.run {
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        this@dpi.resources.displayMetrics
    ).toInt()
}
