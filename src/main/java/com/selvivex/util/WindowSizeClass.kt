/*
 * Three window size buckets, ordered smallest to largest, used for width and height.
 */
package com.selvivex.util

enum class WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
