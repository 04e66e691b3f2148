/*
 * Persists the user record and the role set as JSON strings in a private SharedPreferences file,
 * using the injected Gson to serialize on write and to parse on read. Each write opens an editor,
 * applies its change and commits synchronously. Reads return null when the key is absent, and they
 * also return null, after logging the error, when the stored JSON fails to parse.
 */
package com.selvivex.data.local

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.JsonSyntaxException
import com.selvivex.data.model.local.user.UserData
import com.selvivex.data.model.remote.ec.RemoteEcRoles
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerApplication

import com.google.gson.Gson

import java.io.IOException

import timber.log.Timber

@PerApplication
class EcRepoImpl(
    private var gson: Gson,
    @ApplicationContext context: Context
) : EcRepo {

    companion object {
        const val SHARED_PREF_EC_FILE = "file_ec"
        const val KEY_ROLES = "key_roles"
        const val KEY_USER_DATA = "key_user_data"
    }

    /**
     * Opened once at construction from the application context, so every method reads and writes
     * this same file.
     */
    private var prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREF_EC_FILE, Context.MODE_PRIVATE)

    override fun login(userData: UserData) {
        prefs.edit().apply {
            try {
                putString(KEY_USER_DATA, gson.toJson(userData))
            } catch (e: IOException) {
                Timber.e(e)
            }
        }.commit()
    }

    /**
     * Both removals are made on the same editor, so the single commit clears roles and user data
     * together.
     */
    override fun logout() {
        prefs.edit().apply {
            try {
                remove(KEY_ROLES)
            } catch (e: IOException) {
                Timber.e(e)
            }

            try {
                remove(KEY_USER_DATA)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }.commit()
    }

    override fun storeRoles(roles: RemoteEcRoles) {
        prefs.edit().apply {
            try {
                putString(KEY_ROLES, gson.toJson(roles))
            } catch (e: IOException) {
                Timber.e(e)
            }
        }.commit()
    }

    /**
     * A missing key stops at the safe call and returns null before Gson runs; a malformed stored
     * string is logged and also yields null instead of throwing.
     */
    override fun getRoles(): RemoteEcRoles? {
        return prefs.getString(KEY_ROLES, null)?.let {
            try {
                gson.fromJson(it, RemoteEcRoles::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
                null
            }
        }
    }

    override fun getLoggedInUserData(): UserData? {
        return prefs.getString(KEY_USER_DATA, null)?.let {
            try {
                gson.fromJson(it, UserData::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
                null
            }
        }
    }
}
