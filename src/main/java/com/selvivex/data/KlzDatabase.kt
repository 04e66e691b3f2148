/*
 * Declares the Room database over four entity tables at schema version 4. It registers Converters
 * so RegionRessort fields can be stored. It exposes one abstract DAO accessor per entity group,
 * which the KlzDatabase_Impl subclass implements.
 */
package com.selvivex.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selvivex.data.dao.HoroscopeItemDao
import com.selvivex.data.dao.InterestItemDao
import com.selvivex.data.dao.RegionDao
import com.selvivex.data.dao.WeatherLocationDao
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.mysite.FavoriteHoroscope
import com.selvivex.data.local.region.Region
import com.selvivex.data.local.weatherlocation.WeatherLocation

/**
 * Changing an entity or this version needs the matching table definitions in KlzDatabase_Impl to
 * agree, or schema validation fails on open.
 */
@Database(
    entities = [
        FavoriteHoroscope::class,
        WeatherLocation::class,
        Region::class,
        InterestItem::class
    ],
    version = 4
)
/**
 * Room applies these converters across this database; this is how the Region ressort field becomes
 * a TEXT column.
 */
@TypeConverters(Converters::class)
abstract class KlzDatabase : RoomDatabase() {
    abstract fun horoscopeItemDao(): HoroscopeItemDao
    abstract fun weatherLocationDao(): WeatherLocationDao
    abstract fun regionDao(): RegionDao
    abstract fun interestItemDao(): InterestItemDao
}
