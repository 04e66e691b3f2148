/*
 * Persists DataHolder values in an EncryptedSharedPreferences file. Key names are encrypted with
 * AES256-SIV and values with AES256-GCM, using a master key that is fetched or created in the
 * Android keystore when the object is built. The suspend writes move to the IO dispatcher and use
 * commit, so the value is stored before they return. savePosition commits on the caller's thread
 * instead. Reads go straight to the preferences with the same defaults as the in-memory store, and
 * search results are kept as Gson JSON.
 */
package com.valtalia.nativesearchkit

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.valtalia.enews.Doc
import com.valtalia.enews.Response
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PersistentDataHolder(private val context: Application) : DataHolder {

    private val preferences: SharedPreferences

    init {
        // getOrCreate reuses the keystore key under this alias when it already exists, so later
        // instances can decrypt what earlier ones wrote.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        preferences = EncryptedSharedPreferences.create(
            "com.valtalia.nativesearchkit",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override suspend fun saveString(key: String, value: String) {
        // commit blocks until the write is stored, which is why the work runs on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            getPreferences().edit().apply {
                putString(key, value)
                commit()
            }
        }
    }

    override fun savePosition(value: Int) {
        // This method does not suspend, so the blocking commit runs on whatever thread calls it.
        with(getPreferences().edit()) {
            putInt("KEY_SAVED_POSITION", value)
            commit()
        }
    }

    override fun getPosition(): Int {
        return getPreferences().getInt("KEY_SAVED_POSITION", -1)
    }

    override suspend fun saveBoolean(key: String, value: Boolean) {
        withContext(Dispatchers.IO) {
            getPreferences().edit().apply {
                putBoolean(key, value)
                commit()
            }
        }
    }

    override fun getInt(key: String): Int {
        return getPreferences().getInt(key, 0)
    }

    override fun getString(key: String): String {
        // getString is nullable to Kotlin even with a non-null default, so the elvis operator
        // guarantees a non-null result.
        return getPreferences().getString(key, "") ?: ""
    }

    override suspend fun saveInt(key: String, value: Int) {
        withContext(Dispatchers.IO) {
            getPreferences().edit().apply {
                putInt(key, value)
                commit()
            }
        }
    }

    override suspend fun saveSearchedDataAsString(value: Response?) {
        withContext(Dispatchers.IO) {
            if (value != null) {
                val gson = GsonBuilder().create()
                val jsonString = gson.toJson(value, Response::class.java)

                getPreferences().edit().apply {
                    putString("KEY_SEARCHED_RESULT", jsonString)
                    commit()
                }
            } else {
                getPreferences().edit().apply {
                    // The key stays present with an empty value. Gson parses an empty string as
                    // null, so getSearchedData then returns an empty list.
                    putString("KEY_SEARCHED_RESULT", "")
                    commit()
                }
            }
        }
    }

    override fun getSearchedData(): List<Doc> {
        val jsonString = getPreferences().getString("KEY_SEARCHED_RESULT", "")

        val gson = GsonBuilder().create()

        // A missing or empty stored string makes data null, which leads to the empty-list fallback
        // below.
        val data = gson.fromJson(jsonString, Response::class.java)

        return data?.docs ?: arrayListOf()
    }

    override fun getOldestIssueDateYear(): Int {
        return getPreferences().getInt("KEY_OLDEST_ISSUE_DATE_YEAR", -1)
    }

    override fun getOldestIssueDateMonth(): Int {
        return getPreferences().getInt("KEY_OLDEST_ISSUE_DATE_MONTH", -1)
    }

    fun getPreferences(): SharedPreferences {
        return preferences
    }
}
