/*
 * Lets Room store BookmarkType as its constant name in a text column; a stored name that matches
 * no constant reads back as null instead of throwing.
 */
package com.valtalia.bookmark

import androidx.room.TypeConverter
import com.valtalia.bookmark.data.BookmarkType

class BookmarkTypeConverter {
    @TypeConverter
    fun toName(value: BookmarkType?): String? = value?.name

    @TypeConverter
    fun fromName(value: String?): BookmarkType? = value?.let { runCatching { BookmarkType.valueOf(it) }.getOrNull() }
}
