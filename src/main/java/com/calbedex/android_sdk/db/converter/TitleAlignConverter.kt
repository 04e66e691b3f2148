/*
 * Room converter writing a non-null TitleAlign as its value text and parsing stored text back with
 * TitleAlign.parse.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.ui.theme.TitleAlign

internal class TitleAlignConverter {

    @TypeConverter
    fun fromTitleAlign(value: TitleAlign): String = value.value

    @TypeConverter
    fun toTitleAlign(value: String?): TitleAlign? = TitleAlign.parse(value)
}
