package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter

internal class StringListConverter {

    /**
     * Splits on commas, so an item that contains a comma is read back as several items. An empty
     * string is an empty list.
     */
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        return if (value == "") emptyList() else value?.split(separator)
    }

    @TypeConverter
    fun toString(value: List<String>?): String? {
        return value?.joinToString(separator)
    }

    private val separator = ","
}
