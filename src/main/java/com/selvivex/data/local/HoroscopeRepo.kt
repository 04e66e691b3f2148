/*
 * Declares how favorite horoscopes are stored: favorites are created from a list section, set or
 * checked by id, and watched as a Flow of lists.
 */
package com.selvivex.data.local

import com.selvivex.data.local.mysite.FavoriteHoroscope
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import kotlinx.coroutines.flow.Flow

interface HoroscopeRepo {

    suspend fun createFavoriteHoroscopes(section: HoroscopeListSectionItem)

    fun observeFavoriteHoroscopes(): Flow<List<FavoriteHoroscope>>

    suspend fun isFavoriteHoroscope(id: String): Boolean

    suspend fun setFavoriteHoroscope(id: String, favorite: Boolean)
}
