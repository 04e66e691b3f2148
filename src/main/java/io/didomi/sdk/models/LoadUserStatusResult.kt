/*
 * Bundles the outcome of loading a user status: the loaded status, authentication, sync date, a
 * Status and an optional Error, each enum carrying a readable description; Invalid means the error
 * field holds the reason.
 */
package io.didomi.sdk.models

import androidx.annotation.Keep
import io.didomi.sdk.user.model.UserAuth

@Keep
data class LoadUserStatusResult(
    val currentUserStatus: CurrentUserStatus?,
    val userAuth: UserAuth,
    val syncDate: String?,
    val status: Status,
    val error: Error?
) {
    @Keep
    enum class Status(val description: String) {
        Cached("User status (consent) was loaded from cache"),
        Invalid("Invalid - See `error` for more details"),
        NewUser("New User - no consent"),
        Synced("User status (consent) was successfully synced")
    }

    @Keep
    enum class Error(val description: String) {
        MultiStorageDisabled("Multi-Storage disabled"),
        SyncDisabled("Sync disabled"),
        SyncFailed("Sync failed"),
        DcsSignatureFailed("DCS signature failed")
    }
}
