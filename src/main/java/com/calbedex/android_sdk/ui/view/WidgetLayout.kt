package com.calbedex.android_sdk.ui.view

/**
 * DYNAMIC items size to their content; FIXED items all get the height of the tallest one.
 */
enum class WidgetLayout {
    DYNAMIC,
    FIXED
}
