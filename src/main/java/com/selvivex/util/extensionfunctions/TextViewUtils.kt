/*
 * Sets a TextView's text size in scaled pixels, so the size follows the user's font scale.
 */
package com.selvivex.util.extensionfunctions

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.widget.TextView

fun TextView.setTextSizeSp(size: Float) = setTextSize(COMPLEX_UNIT_SP, size)
