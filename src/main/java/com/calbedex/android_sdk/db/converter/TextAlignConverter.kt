/*
 * Room converter writing a non-null TextAlign as its align text and parsing stored text back with
 * TextAlign.parse.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.TextAlign

internal class TextAlignConverter {

    @TypeConverter
    fun fromTextAlign(value: TextAlign): String = value.align

    @TypeConverter
    fun toTextAlign(align: String?): TextAlign? = TextAlign.parse(align)
}
