package com.calbedex.android_sdk.db.entity

/**
 * Row of the `fonts` table: the font a widget uses for one style slot (propertyName).
 */
data class Font(
    val storyId: Long,
    val propertyName: String,
    val fontType: String,
    val fontFamily: String,
    val fontName: String?
)
