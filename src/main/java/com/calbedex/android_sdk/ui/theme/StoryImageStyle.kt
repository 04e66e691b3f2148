/*
 * Image height, width and border radius as non-null integers.
 */
package com.calbedex.android_sdk.ui.theme

data class StoryImageStyle(
    val imageHeight: Int,
    val imageWidth: Int,
    val imageBorderRadius: Int
)
