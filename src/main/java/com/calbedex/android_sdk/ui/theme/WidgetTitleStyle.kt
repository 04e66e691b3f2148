/*
 * Title font, size, colour and visibility; alignment defaults to CENTER but is nullable.
 */
package com.calbedex.android_sdk.ui.theme

data class WidgetTitleStyle(
    val titleIsVisible: Boolean,
    val titleFont: String,
    val titleSize: Int,
    val titleColor: Int,
    val titleAlign: TitleAlign? = TitleAlign.CENTER
)
