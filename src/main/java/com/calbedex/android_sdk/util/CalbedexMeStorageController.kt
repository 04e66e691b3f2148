/*
 * Stores strings in the shared preferences from CalbedexMe.instance, behind one lazily created
 * instance, and prefixes every key so these entries stay apart from others in the same file.
 */
package com.calbedex.android_sdk.util

import com.calbedex.android_sdk.CalbedexMe

internal class CalbedexMeStorageController private constructor() {

    operator fun set(key: String, value: String) {
        val sharedPreferences = CalbedexMe.instance.sharedPrefs

        // apply() updates the in-memory values at once and writes to disk in the background.
        sharedPreferences.edit()
            .putString(prefixKey(key), value)
            .apply()
    }

    fun get(key: String): String {
        val sharedPreferences = CalbedexMe.instance.sharedPrefs

        // A missing key yields the four-letter string "null" rather than a Kotlin null, so callers
        // must compare against that text.
        return sharedPreferences.getString(prefixKey(key), null) ?: "null"
    }

    fun clear(key: String) {
        val sharedPreferences = CalbedexMe.instance.sharedPrefs

        sharedPreferences.edit()
            .remove(prefixKey(key))
            .apply()
    }

    private fun prefixKey(key: String): String {
        // Prefix keeps these keys apart in shared preferences, e.g. "token" becomes
        // "calbedex_me_token".
        return "calbedex_me_$key"
    }

    companion object {
        internal val instance by lazy { CalbedexMeStorageController() }

        fun getInstance(): CalbedexMeStorageController {
            return CalbedexMeStorageController.instance
        }
    }
}
