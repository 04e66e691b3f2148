package com.calbedex.android_sdk

/**
 * Tells the app how much room a stories widget needs. Both callbacks default to no-ops.
 */
interface CalbedexMeStoryViewSizeListener {
    /**
     * The tallest story name: its line height in pixels and its number of lines.
     */
    fun onMaxStoryTextMeasured(height: Int, lineCount: Int) {}

    /**
     * The full height in pixels of the widget's content after a load.
     */
    fun onContentHeightChange(height: Int) {}
}
