/*
 * Declares the storage contract for the Piano ID token and per-resource Access records, with the
 * access map exposed as a Flow.
 */
package com.selvivex.pianoabohublibandroid.local

import com.selvivex.pianoabohublibandroid.model.piano.Access
import io.piano.android.id.models.PianoIdToken
import kotlinx.coroutines.flow.Flow

interface PreferenceStorage {
    var pianoIdToken: PianoIdToken?

    val accessToken: String

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun hasSuccessfullyRequestedAccess(resourceId: String): Boolean
    suspend fun hasAccess(resourceId: String): Boolean
    suspend fun saveAccess(resourceId: String, access: Access)
    suspend fun saveAccesses(accesses: Map<String, Access>)
    suspend fun clearAllAccess()
    suspend fun clear()
    val accesses: Flow<Map<String, Access>>
}
