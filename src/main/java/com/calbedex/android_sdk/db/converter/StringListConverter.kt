package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter

internal class StringListConverter {

    /**
     * Splits on commas, so an item that contains a comma is read back as several items.
     */
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        return value?.split(separator)
    }

    @TypeConverter
    fun toString(value: List<String>?): String? {
        return value?.joinToString(separator)
    }

    private val separator = ","
}
