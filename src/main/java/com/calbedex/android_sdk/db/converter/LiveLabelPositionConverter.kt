/*
 * Room converter that stores a LabelPosition as its lowercased pos text, with null stored as null,
 * and reads it back through LabelPosition.parse.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.LabelPosition

internal class LiveLabelPositionConverter {

    @TypeConverter
    fun fromLiveLabelPosition(liveLabelPosition: LabelPosition?): String? {
        return liveLabelPosition?.pos?.lowercase()
    }

    @TypeConverter
    fun toLiveLabelPosition(pos: String?): LabelPosition? {
        return LabelPosition.parse(pos)
    }
}
