/*
 * A contract for a key-value store that holds strings, ints, booleans, a saved list position and a
 * serialized search response; most writes suspend, while every read returns at once.
 */
package com.valtalia.nativesearchkit

import com.valtalia.enews.Doc
import com.valtalia.enews.Response

interface DataHolder {

    suspend fun saveString(key: String, value: String)

    fun savePosition(value: Int)

    fun getPosition(): Int

    suspend fun saveBoolean(key: String, value: Boolean)

    fun getInt(key: String): Int

    fun getString(key: String): String

    suspend fun saveInt(key: String, value: Int)

    suspend fun saveSearchedDataAsString(value: Response?)

    fun getSearchedData(): List<Doc>

    fun getOldestIssueDateYear(): Int

    fun getOldestIssueDateMonth(): Int
}
