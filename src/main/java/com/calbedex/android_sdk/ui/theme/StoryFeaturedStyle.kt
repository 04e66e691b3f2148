/*
 * Border width and colour plus container and label colours, all nullable.
 */
package com.calbedex.android_sdk.ui.theme

data class StoryFeaturedStyle(
    val borderWidth: Int?,
    val borderColor: Int?,
    val containerColor: Int?,
    val labelColor: Int?
)
