/*
 * Title alignment options, parsed case-insensitively from strings.
 */
package com.calbedex.android_sdk.ui.theme

enum class TitleAlign(val value: String) {
    LEFT("left"),
    RIGHT("right"),
    CENTER("center");

    companion object {
        fun parse(value: String?): TitleAlign {
            // Null or unrecognised input, such as "middle", falls back to CENTER instead of
            // throwing.
            return when (value?.lowercase()) {
                LEFT.value -> LEFT
                RIGHT.value -> RIGHT
                else -> CENTER
            }
        }
    }
}
