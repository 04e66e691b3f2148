/*
 * Groups an optional background drawable, a required text color and an optional typeface for
 * styling text.
 */
package io.didomi.sdk

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

internal data class TextTheme(val background: GradientDrawable? = null, @ColorInt val textColor: Int, val typeface: Typeface? = null)
