/*
 * Keeps a random UUID user id in SharedPreferences under "Didomi_User_Id". Construction loads the
 * stored id or creates and stores a new one. resetUserId replaces both the stored and the
 * in-memory id.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

/**
 * An object to manage generation of user ids
 */
internal open class UserIdStore(
    open val preferences: SharedPreferences
) {

    open val idType = "uuid"

    open var userId: String = loadOrCreateUserId()

    private fun loadOrCreateUserId(): String {
        return preferences.getString("Didomi_User_Id", null) ?: createUserId()
    }

    private fun createUserId(): String {
        val newUserId = UUID.randomUUID().toString()
        // edit without commit applies asynchronously, but the new id is returned right away.
        preferences.edit {
            putString("Didomi_User_Id", newUserId)
        }
        return newUserId
    }

    open fun resetUserId(): String {
        // Persists the new id first, then updates the in-memory userId.
        return createUserId().also {
            userId = it
        }
    }
}
