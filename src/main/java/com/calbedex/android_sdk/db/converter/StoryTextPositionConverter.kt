/*
 * Room converter that writes a StoryTextPosition as its pos text in lowercase, or null for null,
 * and rebuilds it with StoryTextPosition.parse.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.StoryTextPosition

internal class StoryTextPositionConverter {

    @TypeConverter
    fun fromStoryTextPosition(storyTextPosition: StoryTextPosition?): String? {
        return storyTextPosition?.pos?.lowercase()
    }

    @TypeConverter
    fun toStoryTextPosition(pos: String?): StoryTextPosition? {
        return StoryTextPosition.parse(pos)
    }
}
