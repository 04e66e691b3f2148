/*
 * Converts dp values to whole pixels using the display metrics of given resources, or of the
 * system resources when none are passed.
 */
package com.selvivex.util

import android.content.res.Resources
import android.util.TypedValue

object DpToPxConverter {
    fun convert(dp: Int, resources: Resources) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()

    fun convert(dp: Int) = convert(dp, Resources.getSystem())
}
