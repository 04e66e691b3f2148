/*
 * Stores app settings in one shared Preferences DataStore and exposes each setting as a Flow read
 * plus a suspend setter. Structured values such as the section list, URL whitelist and product
 * prices are kept as Gson JSON strings, and the review timestamp as text. Flags and the region id
 * are kept as plain values. Each read maps the full preferences snapshot, so every Flow re-emits
 * on a change to any key, not only its own. Missing or blank values fall back to GRAZ, null, false
 * or an empty list.
 */
package com.selvivex.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.data.model.remote.patron.SectionListDto
import com.selvivex.data.remote.url.UrlWhiteListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.ZonedDateTime

/**
 * The file name "defaultdata" is the on-disk identity of all these values. Renaming it starts
 * from empty preferences. One delegate per process: every PrefDataRepoImpl shares its DataStore.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "defaultdata")

class PrefDataRepoImpl(val context: Context) : PrefDataRepo {

    // One Gson instance serves every JSON read and write below. The JSON written by the setters
    // must stay parseable into the same types by these readers.
    private val gson = Gson()

    // epaperregion
    private val epaperRegionKey = stringPreferencesKey("epaperregion")

    // The stored id is looked up among EpaperRegion.values(). A missing key and an id matching no
    // constant both yield GRAZ. This Flow is built once per instance, while the getters below
    // build a new mapped Flow on each access.
    override val epaperRegionFlow: Flow<EpaperRegion> =
        context.dataStore.data.map { preferences ->
            preferences[epaperRegionKey]
                ?.let { id -> EpaperRegion.values().find { it.id == id } }
                ?: EpaperRegion.GRAZ
        }

    // edit runs as one atomic update and suspends until the write is persisted. After that, the
    // read Flows emit the new snapshot.
    override suspend fun setEpaperRegion(region: EpaperRegion) {
        context.dataStore.edit { preferences ->
            preferences[epaperRegionKey] = region.id
        }
    }

    // sections
    private val sectionsKey = stringPreferencesKey("sections")

    // Missing and blank strings both yield null. A non-blank string goes to Gson, so text that is
    // not valid JSON throws into the collector.
    override val sectionsFlow: Flow<SectionListDto?> =
        context.dataStore.data.map { preferences ->
            preferences[sectionsKey]
                .takeIf { !it.isNullOrBlank() }
                ?.let { gson.fromJson(it, SectionListDto::class.java) }
        }

    override suspend fun setSections(sections: SectionListDto) {
        context.dataStore.edit { preferences ->
            preferences[sectionsKey] = gson.toJson(sections)
        }
    }

    // OnBoardingDone
    private val onboardingKey = booleanPreferencesKey("isOnboardingDone")
    // An unset flag reads as false, so a fresh install starts with onboarding not done.
    override val isOnBoardingDone: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[onboardingKey] ?: false
        }

    override suspend fun setIsOnboardingDone(isDone: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[onboardingKey] = isDone
        }
    }

    // personalisation onboarding
    private val personalisationKey = booleanPreferencesKey("isMyAppOnboardingDone")

    override val isMyAppOnboardingDone: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[personalisationKey] ?: false
        }

    override suspend fun setIsMyAppOnboardingDone(isDone: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[personalisationKey] = isDone
        }
    }

    // review request date
    private val reviewRequestDateKey = stringPreferencesKey("reviewRequestDate")

    // This reads back what setReviewRequestDate wrote with toString(). ZonedDateTime.parse accepts
    // that form, including the zone id. Blank or missing text yields null, and other text makes
    // parse throw inside the Flow.
    override val reviewRequestDate: Flow<ZonedDateTime?>
        get() = context.dataStore.data.map { preferences ->
            preferences[reviewRequestDateKey]
                .takeIf { !it.isNullOrBlank() }
                ?.let { ZonedDateTime.parse(it) }
        }

    override suspend fun setReviewRequestDate(zonedDateTime: ZonedDateTime) {
        context.dataStore.edit { preferences ->
            preferences[reviewRequestDateKey] = zonedDateTime.toString()
        }
    }

    // whitelist
    private val urlWhiteListDataKey = stringPreferencesKey("urlWhiteListData")
    // The TypeToken keeps the List element type that a class literal would erase. This lets Gson
    // build UrlWhiteListData objects instead of generic maps.
    private val whiteListTypeToken =
        object : TypeToken<List<UrlWhiteListData>?>() {}.type

    // The !! asserts that Gson returned a list for non-blank text. Missing or blank text becomes
    // an empty list, never null.
    override val urlWhiteListData: Flow<List<UrlWhiteListData>>
        get() = context.dataStore.data.map { preferences ->
            preferences[urlWhiteListDataKey]
                .takeIf { !it.isNullOrBlank() }
                ?.let { gson.fromJson<List<UrlWhiteListData>>(it, whiteListTypeToken)!! }
                ?: emptyList()
        }

    override suspend fun setUrlWhiteListData(urlWhiteListData: List<UrlWhiteListData>) {
        context.dataStore.edit { preferences ->
            preferences[urlWhiteListDataKey] = gson.toJson(urlWhiteListData)
        }
    }

    // iab product prices
    private val iABProductPricesKey = stringPreferencesKey("iABProductPrices")
    private val iABProductPricesTypeToken =
        object : TypeToken<List<ProductPricingData>?>() {}.type

    override val iABProductPrices: Flow<List<ProductPricingData>>
        get() = context.dataStore.data.map { preferences ->
            preferences[iABProductPricesKey]
                .takeIf { !it.isNullOrBlank() }
                ?.let { gson.fromJson<List<ProductPricingData>>(it, iABProductPricesTypeToken)!! }
                ?: emptyList()
        }

    override suspend fun setIABProductPrices(productPricingDatas: List<ProductPricingData>) {
        context.dataStore.edit { preferences ->
            preferences[iABProductPricesKey] = gson.toJson(productPricingDatas)
        }
    }

    private val firstIDKey = stringPreferencesKey("firstIDKey")
    // Passing null removes the key instead of storing a marker, so firstID emits null again
    // afterwards.
    override suspend fun setFirstID(firstID: String?) {
        context.dataStore.edit { preferences ->
            if (firstID == null) {
                preferences.remove(firstIDKey)
            } else {
                preferences[firstIDKey] = firstID
            }
        }
    }

    override val firstID: Flow<String?>
        get() = context.dataStore.data.map {
            // There is no default here, so a key that was never set or was removed emits null.
            it[firstIDKey]
        }

}
