/*
 * Extension functions that style Android buttons from a TextTheme. The flat text style and the
 * outlined style both tint compound drawables with the theme's text color and then hand off to
 * applyTheme. A separate function adds an underline flag only on older API levels.
 */
package io.didomi.sdk

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.widget.Button

internal fun Button.applyTextButtonTheme(theme: TextTheme) {
    // Apply a transparent background
    this.background = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
    }

    // Apply the text color to all compound drawables (drawableStart, drawableEnd, etc.)
    val compoundDrawables = compoundDrawablesRelative
    // Only drawables already set when this runs are tinted. SRC_IN keeps each drawable's shape and
    // replaces its colors with the text color.
    for (drawable in compoundDrawables) {
        if (drawable != null) {
            drawable.colorFilter = PorterDuffColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
        }
    }

    applyTheme(theme)
    // Set after applyTheme, so bold is the last typeface written.
    typeface = Typeface.DEFAULT_BOLD
}

@Suppress("SameParameterValue")
internal fun Button.applyStrikeThroughBelowApi(olderThanApi: Int = Build.VERSION_CODES.O) {
    // The flag is OR-ed in, so existing paint flags are kept. With the default argument it applies
    // only below API 26 (O).
    if (Build.VERSION.SDK_INT < olderThanApi) {
        this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

internal fun Button.applyOutlinedTheme(theme: TextTheme) {
    this.background = GradientDrawable().apply {
        // Sizes are dp multiplied by density. With density 2.75 the radius is 13.75 px and the
        // stroke width truncates to 2 px.
        cornerRadius = this@applyOutlinedTheme.resources.displayMetrics.density * 5f
        setColor(Color.TRANSPARENT)
        setStroke(
            (this@applyOutlinedTheme.resources.displayMetrics.density * 1f).toInt(),
            theme.textColor
        )
    }

    // Apply the text color to all compound drawables (drawableStart, drawableEnd, etc.)
    val compoundDrawables = compoundDrawablesRelative
    for (drawable in compoundDrawables) {
        if (drawable != null) {
            drawable.colorFilter = PorterDuffColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN)
        }
    }

    applyTheme(theme)
}
