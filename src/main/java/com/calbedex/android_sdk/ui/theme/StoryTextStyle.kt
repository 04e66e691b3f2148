/*
 * Text visibility, font name, size and colour; every field is required.
 */
package com.calbedex.android_sdk.ui.theme

data class StoryTextStyle(
    val textIsVisible: Boolean,
    val textFont: String,
    val textSize: Int,
    val textColor: Int
)
