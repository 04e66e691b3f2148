package io.didomi.sdk

import android.graphics.Color

/**
 * Colors of the theme, as the configuration gives them ("#RRGGBB", "#RGB" or a color name).
 */
internal object ColorParser {

    fun parse(color: String): Int = try {
        Color.parseColor(expand(color.trim()))
    } catch (e: IllegalArgumentException) {
        Log.e("Invalid color $color", e)
        Color.BLACK
    }

    private fun expand(color: String): String =
        if (color.length == 4 && color.startsWith("#")) "#" + color.drop(1).map { "$it$it" }.joinToString("") else color

    /**
     * Black or white, whichever reads better on [backgroundColor].
     */
    fun getContrastColor(backgroundColor: String): String {
        val color = parse(backgroundColor)
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return if (luminance > 0.5) "#000000" else "#FFFFFF"
    }
}
