/*
 * Extension functions on SyncParams assemble the body of a user sync request. buildSyncRequest is
 * the only non-private entry point and pairs a request source, built from domain, API key and SDK
 * settings, with a request user. That user carries the auth fields, synchronized users, a consent
 * token and TCF data. Auth fields are read through safe casts, so a field stays null when userAuth
 * is not the subtype that holds it.
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuthParams
import io.didomi.sdk.user.model.UserAuthWithEncryptionParams
import io.didomi.sdk.user.model.UserAuthWithHashParams
import io.didomi.sdk.user.sync.model.RequestSource
import io.didomi.sdk.user.sync.model.RequestSynchronizedUser
import io.didomi.sdk.user.sync.model.RequestToken
import io.didomi.sdk.user.sync.model.RequestUser
import io.didomi.sdk.user.sync.model.SyncRequest

private fun SyncParams.buildRequestSource(): RequestSource {
    return RequestSource(
        domain = this.domain,
        apiKey = this.apiKey,
        sdkVersion = this.sdkVersion,
        type = this.sourceType,
        billable = this.billable.takeIf { billable -> billable != false }
    )
}

internal fun SyncParams.buildSyncRequest(regulation: String): SyncRequest {
    return SyncRequest(
        this.buildRequestSource(),
        this.buildRequestUser(regulation)
    )
}

/**
 * A null synchronizedUserAuths gives null; each entry gets salt and digest only from hash params
 * and initializationVector only from encryption params.
 */
private fun SyncParams.buildSynchronizedUsers() : List<RequestSynchronizedUser>? = this.synchronizedUserAuths?.map {
    RequestSynchronizedUser(
        id = it.id,
        algorithm = it.algorithm,
        secretId = it.secretId,
        salt = (it as? UserAuthWithHashParams)?.salt,
        digest = (it as? UserAuthWithHashParams)?.digest,
        expiration = it.expiration,
        initializationVector = (it as? UserAuthWithEncryptionParams)?.initializationVector
    )
}

private fun SyncParams.buildRequestUser(regulation: String): RequestUser {
    return RequestUser(
        userId = this.deviceId,
        id = this.userAuth?.id.orEmpty(),
        algorithm = (this.userAuth as? UserAuthParams)?.algorithm,
        secretId = (this.userAuth as? UserAuthParams)?.secretId,
        salt = (this.userAuth as? UserAuthWithHashParams)?.salt,
        digest = (this.userAuth as? UserAuthWithHashParams)?.digest,
        expiration = (this.userAuth as? UserAuthParams)?.expiration,
        initializationVector = (this.userAuth as? UserAuthWithEncryptionParams)?.initializationVector,
        synchronizedUsers = this.buildSynchronizedUsers(),
        agent = this.agent,
        token = this.buildRequestToken(),
        tcfConsentString = this.tcfConsentString,
        tcfVersion = this.tcfVersion,
        gdprApplies = DateFormatter.format(this.lastSyncDate),
        applicableLegislations = setOf(regulation)
    )
}

/**
 * Created and updated dates are formatted, and a null formatter result is replaced by an empty
 * string.
 */
private fun SyncParams.buildRequestToken(): RequestToken = DateFormatter.let {
    RequestToken(
        fetchedAt = it.format(this.created).orEmpty(),
        updatedAt = it.format(this.updated).orEmpty(),
        purposeConsents = this.consentPurposes,
        purposeLegitimateInterests = this.liPurposes,
        vendorConsents = this.consentVendors,
        vendorLegitimateInterests = this.liVendors
    )
}
