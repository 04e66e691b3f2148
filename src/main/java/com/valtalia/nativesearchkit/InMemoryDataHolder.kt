/*
 * Keeps DataHolder values in three maps inside a singleton, so they last only as long as the
 * process. It uses the same key names and defaults as the persistent store. Search responses
 * round-trip as Gson JSON under a single string key.
 */
package com.valtalia.nativesearchkit

import com.valtalia.enews.Doc
import com.valtalia.enews.Response
import com.google.gson.GsonBuilder

internal object InMemoryDataHolder : DataHolder {

    private val stringValues = mutableMapOf<String, String?>()
    private val intValues = mutableMapOf<String, Int>()
    private val booleanValues = mutableMapOf<String, Boolean>()

    override suspend fun saveString(key: String, value: String) {
        stringValues[key] = value
    }

    override fun savePosition(value: Int) {
        intValues["KEY_SAVED_POSITION"] = value
    }

    override fun getPosition(): Int {
        // A result of -1 means no position was saved, which keeps it distinct from a real position
        // of 0.
        return intValues["KEY_SAVED_POSITION"] ?: -1
    }

    override suspend fun saveBoolean(key: String, value: Boolean) {
        booleanValues[key] = value
    }

    override fun getInt(key: String): Int {
        return intValues[key] ?: 0
    }

    override fun getString(key: String): String {
        return stringValues[key] ?: ""
    }

    override suspend fun saveInt(key: String, value: Int) {
        intValues[key] = value
    }

    override suspend fun saveSearchedDataAsString(value: Response?) {
        if (value != null) {
            val gson = GsonBuilder().create()
            val jsonString = gson.toJson(value, Response::class.java)

            stringValues["KEY_SEARCHED_RESULT"] = jsonString
        } else {
            // An empty string is stored instead of removing the key; either way, a later read
            // yields an empty list.
            stringValues["KEY_SEARCHED_RESULT"] = ""
        }
    }

    override fun getSearchedData(): List<Doc> {
        val jsonString = stringValues["KEY_SEARCHED_RESULT"]

        val gson = GsonBuilder().create()

        // Gson returns null for both a missing (null) string and an empty one, so before any save,
        // or after saving null, this falls back to an empty list.
        val data = gson.fromJson(jsonString, Response::class.java)

        return data?.docs ?: arrayListOf()
    }

    override fun getOldestIssueDateYear(): Int {
        // Only saveInt called with this same key fills this entry; until then the result is -1.
        return intValues["KEY_OLDEST_ISSUE_DATE_YEAR"] ?: -1
    }

    override fun getOldestIssueDateMonth(): Int {
        return intValues["KEY_OLDEST_ISSUE_DATE_MONTH"] ?: -1
    }
}
