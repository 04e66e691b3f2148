/*
 * Keeps a favorite flag for each horoscope through HoroscopeItemDao: createFavoriteHoroscopes
 * seeds rows, setFavoriteHoroscope writes one flag, isFavoriteHoroscope reads one and
 * observeFavoriteHoroscopes streams the sorted list.
 */
package com.selvivex.data.local

import com.selvivex.data.dao.HoroscopeItemDao
import com.selvivex.data.local.mysite.FavoriteHoroscope
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import kotlinx.coroutines.flow.Flow

internal class HoroscopeRepoImpl(
    private var horoscopeItemDao: HoroscopeItemDao
) : HoroscopeRepo {
    override suspend fun createFavoriteHoroscopes(section: HoroscopeListSectionItem) {
        // Each horoscope in the section gets a row with favorite set to false.
        section.horoscopes.map { FavoriteHoroscope(it.id, false) }.also { horoscopeItemDao.insertOrIgnore(it) }
    }

    override suspend fun isFavoriteHoroscope(id: String): Boolean {
        // An id with no stored row reads as not favorite.
        return horoscopeItemDao.getHoroscopeItem(id).let { it?.favorite } ?: false
    }

    override fun observeFavoriteHoroscopes(): Flow<List<FavoriteHoroscope>> {
        return horoscopeItemDao.getAllSorted()
    }

    override suspend fun setFavoriteHoroscope(id: String, favorite: Boolean) {
        horoscopeItemDao.insertOrUpdate(FavoriteHoroscope(id, favorite))
    }
}
