package io.didomi.sdk

import io.didomi.sdk.models.CurrentUserStatus

/**
 * This interface represents the functions that a service that wants to listen to user status calculation
 * results needs to implement.
 */
internal interface UserStatusListener {
    /**
     * Returns whether this listener is still active and should be called when there are updates.
     */
    fun isEnabled(): Boolean

    /**
     * Call when the status of the current user has changed.
     *
     * @param currentUserStatus the new status
     */
    fun onStatusChanged(currentUserStatus: CurrentUserStatus)
}
