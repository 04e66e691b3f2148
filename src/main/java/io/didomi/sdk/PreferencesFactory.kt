/*
 * Builds SharedPreferences that wrap the app's default preferences together with the given user
 * storage repository. Each call creates a new wrapper.
 */
package io.didomi.sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal class PreferencesFactory(val context: Context) {

    fun createSharedPreferences(
        userStorageRepository: UserStorageRepository
    ): SharedPreferences {
        val otherPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return UserStorageSharedPreferences(userStorageRepository, otherPreferences)
    }
}
