/*
 * Maps user auth parameters to a DcsUser, setting digest and salt only for hash-based auth and
 * initializationVector only for encryption-based auth, otherwise null.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.DcsUser
import io.didomi.sdk.user.model.UserAuthParams
import io.didomi.sdk.user.model.UserAuthWithEncryptionParams
import io.didomi.sdk.user.model.UserAuthWithHashParams

internal fun UserAuthParams.toDcsUser() = DcsUser(
    id,
    algorithm,
    secretId,
    (this as? UserAuthWithHashParams)?.digest,
    (this as? UserAuthWithHashParams)?.salt,
    expiration,
    (this as? UserAuthWithEncryptionParams)?.initializationVector
)
