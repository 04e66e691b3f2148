package com.smartadserver.android.library.coresdkdisplay.util

/**
 * An enum defining standard button sizes
 */
enum class SCSButtonSize(val dp: Float) {
    /**
     * Values are in dp, so convert them with the display density before using them as pixels.
     */
    SMALL(30f),
    REGULAR(44f),
    LARGE(50f)
}
