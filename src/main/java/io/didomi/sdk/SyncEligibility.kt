package io.didomi.sdk

import io.didomi.sdk.config.app.SyncConfiguration
import java.util.Date

internal fun SyncConfiguration.isSyncAllowed(parameters: SyncParams): Boolean {
    if (!enabled) return true

    val hasUserAuth = parameters.userAuth?.id?.isNotBlank() == true

    // Sync is enabled, but no user auth provided so we can't run it.
    if (!hasUserAuth) {
        return true
    }

    return isWithinSyncFrequency(parameters.lastSyncDate)
}

private fun SyncConfiguration.isWithinSyncFrequency(lastSyncDate: Date?): Boolean {
    // A missing last sync date never counts as within the sync frequency.
    if (lastSyncDate == null) return false
    // The comparison is inclusive: an elapsed time equal to frequency still counts as within it.
    return DateFormatter.timeSince(lastSyncDate) <= frequency
}
