package com.selvivex.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

object Utils {

    @JvmStatic
    fun <T : RecyclerView.ViewHolder> createViewHolder(
        viewGroup: ViewGroup,
        layoutResId: Int,
        newViewHolderAction: (View) -> T
    ): T {
        // The parent supplies layout params only. RecyclerView attaches the view itself.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(layoutResId, viewGroup, false)
        return newViewHolderAction(view)
    }

    /**
     * Removes the given char from both ends; for chars up to ' ' all such control/space chars are trimmed.
     */
    @JvmStatic
    fun trim(value: String, stripChars: Char): String {
        // Any char up to ' ' trims all such chars, not just the given one.
        return if (stripChars <= ' ') {
            value.trim { it <= ' ' }
        } else {
            var start = 0
            var end = value.length
            var leadingMatched = false

            // Strips the leading run first, then the trailing one. For example, trim("//a/b//",
            // '/') gives "a/b". An input made only of stripChars yields "".
            while (start < end) {
                var leadingChar: Char
                if (leadingMatched) {
                    leadingChar = value[end - 1]
                    if (leadingChar != stripChars) {
                        break
                    }
                    --end
                } else {
                    leadingChar = value[start]
                    if (leadingChar != stripChars) {
                        leadingMatched = true
                        continue
                    }
                    ++start
                }
            }

            value.substring(start, end)
        }
    }
}
