/*
 * Maps a failed or invalid DCS signature state to the signature-failed load error; every other
 * state gives null.
 */
package io.didomi.sdk

import io.didomi.sdk.models.LoadUserStatusResult

internal fun SyncStatus.SignatureState.toLoadError(): LoadUserStatusResult.Error? {
    return when (this) {
        SyncStatus.SignatureState.Failed,
        SyncStatus.SignatureState.InvalidResult -> LoadUserStatusResult.Error.DcsSignatureFailed
        else -> null
    }
}
