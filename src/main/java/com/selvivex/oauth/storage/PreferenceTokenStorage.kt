/*
 * Keeps the access and refresh tokens in the default SharedPreferences and mirrors them in
 * volatile fields, so repeated reads skip preferences. Each getter loads its own value at most
 * once, using a flag checked twice around a lock on this instance. setAccessAndRefreshToken fills
 * both fields and flags, then queues the preferences write. clear empties the fields and removes
 * both keys.
 */
package com.selvivex.oauth.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Shared Preference implementation of [TokenStorage]. Stores [KEY_ACCESS_TOKEN] and [KEY_REFRESH_TOKEN].
 * Caches them in memory as well to work with multiple requests. The internal cache gets updated whenever
 * either [getAccessToken] or [getRefreshToken] is called for the first time.
 */
class PreferenceTokenStorage(val context: Context) : TokenStorage {

    companion object {
        const val KEY_ACCESS_TOKEN = "oauth_access_token"
        const val KEY_REFRESH_TOKEN = "oauth_refresh_token"
    }

    @Volatile
    private var accessTokenCached: Boolean = false

    @Volatile
    private var refreshTokenCached: Boolean = false

    @Volatile
    private var internalAccessToken: String? = null

    @Volatile
    private var internalRefreshToken: String? = null


    /**
     * The cached value is returned first. Otherwise the token is loaded from preferences once, and
     * a missing token is given back as the empty string, never null.
     */
    override fun getAccessToken(): String = internalAccessToken
            ?: if (!accessTokenCached) {
                synchronized(this) {
                    // This check is repeated inside the lock so that two threads racing past the
                    // outer check read preferences only once.
                    if (!accessTokenCached) {
                        val token: String? = getPreferences().getString(KEY_ACCESS_TOKEN, null)
                        internalAccessToken = token
                        accessTokenCached = true
                    }
                }
                internalAccessToken ?: ""
            } else
                ""

    /**
     * Unlike getAccessToken, this returns null when no refresh token is stored.
     */
    override fun getRefreshToken(): String? =
            if (!refreshTokenCached) {
                synchronized(this) {
                    if (!refreshTokenCached) {
                        val token: String? = getPreferences().getString(KEY_REFRESH_TOKEN, null)
                        internalRefreshToken = token
                        refreshTokenCached = true
                    }
                }
                internalRefreshToken
            } else
                internalRefreshToken

    override fun setAccessAndRefreshToken(accessToken: String, refreshToken: String?) {
        // The cache is updated before the preferences edit, so getters return the new tokens even
        // before apply finishes writing.
        synchronized(this) {
            internalAccessToken = accessToken
            internalRefreshToken = refreshToken
            accessTokenCached = true
            refreshTokenCached = true
        }
        // apply writes in the background. Passing a null refreshToken to putString removes that
        // key.
        getPreferences().edit().putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_REFRESH_TOKEN, refreshToken).apply()
    }

    override fun clear() {
        // The cached flags are left as they are, so getters that have already loaded return the
        // empty string or null without reading preferences again.
        synchronized(this) {
            internalAccessToken = null
            internalRefreshToken = null
        }
        getPreferences().edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).apply()
    }

    /**
     * The preferences are looked up on every call rather than kept in a field.
     */
    private fun getPreferences(): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
}
