/*
 * Maps a RegionRessort to its id string and back, so Room can store it in a TEXT column.
 */
package com.selvivex.data

import androidx.room.TypeConverter
import com.selvivex.data.local.region.RegionRessort

class Converters {
    @TypeConverter
    fun regionRessortToString(regionRessort: RegionRessort) = regionRessort.id

    @TypeConverter
    fun stringToRegionRessort(id: String) = RegionRessort(id)
}
