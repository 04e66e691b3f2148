/*
 * Implements PrefRepo over the default SharedPreferences of the given context. Every property
 * reads its key on each access and falls back to a default when the key is absent. Writes go
 * through commit, which saves on the calling thread. Most flags default to false, while tracking
 * defaults to true.
 */
package com.selvivex.data.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson

internal class PrefRepoImpl(
    context: Context
) : PrefRepo {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val gson: Gson = Gson()

    private fun getBooleanOrFalse(key: String): Boolean =
        prefs.getBoolean(key, false)

    private fun getInt(key: String, defaultValue: Int): Int =
        prefs.getInt(key, defaultValue)

    private fun getIntOrZero(key: String): Int =
        prefs.getInt(key, 0)

    private fun getLongOrZero(key: String): Long =
        prefs.getLong(key, 0L)

    /**
     * A missing key returns the empty default, which the !! relies on.
     */
    private fun getStringOrEmpty(key: String): String =
        prefs.getString(key, "")!!

    private fun getStringOrNull(key: String): String? =
        prefs.getString(key, null)

    private fun saveBoolean(key: String, value: Boolean) {
        // commit writes synchronously and blocks the caller, and its success result is ignored.
        prefs.edit().putBoolean(key, value).commit()
    }

    private fun saveInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    private fun saveLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).commit()
    }

    private fun saveString(key: String, value: String?) {
        // In SharedPreferences, putting a null string removes the key, so the nullable getters
        // read null again afterwards.
        prefs.edit().putString(key, value).commit()
    }

    override fun areDeveloperOptionsEnabled(): Boolean =
        getBooleanOrFalse(PrefRepo.KEY_DEBUG_ENABLED_BY_USER)

    override val appStarts: Int get() = getIntOrZero(PrefRepo.KEY_APP_STARTS)

    override var latestDevArticle: String
        get() = getStringOrEmpty(PrefRepo.KEY_DEV_ARTICLE_ID)
        set(articleId) = saveString(PrefRepo.KEY_DEV_ARTICLE_ID, articleId)

    override var latestDevRessort: String?
        get() = getStringOrNull(PrefRepo.KEY_DEV_RESSORT_ID)
        set(ressortId) = saveString(PrefRepo.KEY_DEV_RESSORT_ID, ressortId)

    override var smartAdAdditionalTarget: String?
        get() = getStringOrNull(PrefRepo.KEY_SMART_AD_ADDITIONAL_TARGET)
        set(value) = saveString(PrefRepo.KEY_SMART_AD_ADDITIONAL_TARGET, value)

    /**
     * Reads the stored count and commits it plus one, so 4 becomes 5, and a first start on an
     * empty store saves 1.
     */
    override fun increaseAppStarts() = saveInt(PrefRepo.KEY_APP_STARTS, appStarts + 1)

    override var isPersistingAdEnabled: Boolean
        get() = getBooleanOrFalse(PrefRepo.KEY_PERSISTED_AD_DEBUG)
        set(enabled) = saveBoolean(PrefRepo.KEY_PERSISTED_AD_DEBUG, enabled)

    override var isSmartAdDebuggerEnabled: Boolean
        get() = getBooleanOrFalse(PrefRepo.KEY_SAS_DEBUG)
        set(enabled) {
            saveBoolean(PrefRepo.KEY_SAS_DEBUG, enabled)
        }

    /**
     * Unlike the other flags, tracking stays on until it is explicitly switched off.
     */
    override var isTrackingEnabled: Boolean
        get() = prefs.getBoolean(PrefRepo.KEY_TRACKING_ENABLED, true)
        set(enabled) = saveBoolean(PrefRepo.KEY_TRACKING_ENABLED, enabled)

    override fun setDeveloperOptionsEnabled(enabledByUser: Boolean) {
        saveBoolean(PrefRepo.KEY_DEBUG_ENABLED_BY_USER, enabledByUser)
    }
}
