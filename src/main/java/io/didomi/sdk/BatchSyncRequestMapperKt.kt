/*
 * Builds a batch sync request from multi-user sync parameters. The request source comes from the
 * parameters' own fields, and each user's auth object becomes one BatchRequestUser whose optional
 * fields are filled only when the auth object is of the matching subtype.
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuthParams
import io.didomi.sdk.user.model.UserAuthWithEncryptionParams
import io.didomi.sdk.user.model.UserAuthWithHashParams
import io.didomi.sdk.user.sync.model.BatchRequestUser
import io.didomi.sdk.user.sync.model.BatchSyncRequest
import io.didomi.sdk.user.sync.model.RequestSource

internal fun MultiUserSyncParams.toBatchSyncRequest(regulation: String) = BatchSyncRequest(
    toRequestSource(),
    regulation,
    toBatchRequestUsers()
)

private fun MultiUserSyncParams.toRequestSource() = RequestSource(
    domain,
    apiKey,
    sdkVersion,
    sourceType,
    null
)

/**
 * Fields that a user's auth type lacks stay null: hash-based auth leaves initializationVector
 * null, and auth that is not a UserAuthParams keeps only the id.
 */
private fun MultiUserSyncParams.toBatchRequestUsers(): List<BatchRequestUser> =
    users.map {
        BatchRequestUser(
            it.userAuth.id,
            (it.userAuth as? UserAuthParams)?.algorithm,
            (it.userAuth as? UserAuthParams)?.secretId,
            (it.userAuth as? UserAuthWithHashParams)?.salt,
            (it.userAuth as? UserAuthWithHashParams)?.digest,
            (it.userAuth as? UserAuthParams)?.expiration,
            (it.userAuth as? UserAuthWithEncryptionParams)?.initializationVector
        )
    }
