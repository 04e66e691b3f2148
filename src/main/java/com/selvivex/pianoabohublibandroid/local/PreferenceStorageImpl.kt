/*
 * Persists Piano login and access state in two stores: the PianoIdToken as JSON in private
 * SharedPreferences, and the whole resource-to-Access map as one JSON string in a Preferences
 * DataStore. The accesses flow decodes that string on each DataStore change, and hasAccess reads
 * its first value. Saving access also sets a "<id>_requested" boolean in SharedPreferences, which
 * hasSuccessfullyRequestedAccess reads without suspending.
 */
package com.selvivex.pianoabohublibandroid.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvivex.pianoabohublibandroid.model.piano.Access
import io.piano.android.id.models.PianoIdToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PreferenceStorageImpl(context: Context, internal val gson: Gson) : PreferenceStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            PIANO_ABOHUB_PREFS,
            Context.MODE_PRIVATE
        )
    }
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "piano_access_store")
    private val dataStore = context.dataStore
    private val accessPrefKey = stringPreferencesKey("piano_access_list")
    /**
     * Keeps the generic Map<String, Access> type for Gson, which a plain class literal would lose
     * to erasure.
     */
    internal val typeToken = object : TypeToken<Map<String, Access>>() {}.type
    /**
     * A missing key gives a null string, which Gson decodes to null, so an empty map is emitted.
     */
    override val accesses: Flow<Map<String, Access>> =
        dataStore.data.map { preferences ->
            gson.fromJson<Map<String, Access>>(preferences[accessPrefKey], typeToken) ?: mapOf()
        }.catch { e ->
            Log.e(null, e.toString())
        }

    companion object {
        private const val PIANO_ABOHUB_PREFS = "PIANO_ABOHUB_PREFS"
        private const val KEY_TOKEN = "key_piano_token"
        private const val TAG = "PreferenceStorage"
    }

    private fun delete(key: String) {
        prefs.edit().remove(key).commit()
    }
    private fun read(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue) ?: defaultValue
    private fun save(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }
    /**
     * Clears the token through its setter, then every SharedPreferences entry including the
     * requested flags, then all DataStore keys.
     */
    override suspend fun clear() {
        pianoIdToken = null
        prefs.edit().clear().apply()
        dataStore.edit { it.clear() }
    }

    override suspend fun clearAllAccess() {
        dataStore.edit {
            // Writes an empty JSON map rather than removing the key, and the requested flags stay
            // set.
            it[accessPrefKey] = gson.toJson(emptyMap<String, Access>())
        }
    }

    override val accessToken: String
        get() = pianoIdToken?.accessToken ?: ""

    override var pianoIdToken: PianoIdToken?
        get() = try {
            gson.fromJson(read(KEY_TOKEN), PianoIdToken::class.java)
        } catch (e: Exception) {
            null
        }
        set(value) {
            Log.d(TAG, "Set Token: ${if (value == null) "cleared" else "stored"}")
            if (value == null) {
                delete(KEY_TOKEN)
            } else {
                save(KEY_TOKEN, gson.toJson(value))
            }
        }

    override fun hasSuccessfullyRequestedAccess(resourceId: String) = prefs.getBoolean("${resourceId}_requested", false)

    /**
     * An unknown resource and a null granted value both give false.
     */
    override suspend fun hasAccess(resourceId: String) = accesses.first()[resourceId]?.granted ?: false

    override suspend fun saveAccess(resourceId: String, access: Access) {
        dataStore.edit { preferences ->
            val currentAccesses = gson.fromJson<Map<String, Access>?>(preferences[accessPrefKey], typeToken) ?: mapOf()
            preferences[accessPrefKey] = gson.toJson(currentAccesses.toMutableMap().apply {
                // Keyed by the Access's own rid when present: saving an Access with rid "b" under
                // "a" stores key "b" but sets the flag "a_requested".
                put(access.resource?.rid ?: resourceId, access)
            })
            prefs.edit().putBoolean("${resourceId}_requested", true).apply()
        }
    }

    override suspend fun saveAccesses(accesses: Map<String, Access>) {
        dataStore.edit { preferences ->
            preferences[accessPrefKey] = gson.toJson(accesses)
            accesses.forEach { prefs.edit().putBoolean("${it.key}_requested", true).apply() }
        }
    }
}
