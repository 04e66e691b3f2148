package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.consent.model.ConsentChoices

/**
 * The user and consent token sent to the consent API's sync endpoint.
 */
@Keep
internal data class RequestUser(
    @SerializedName("id") val userId: String,
    @SerializedName("organization_user_id") val id: String,
    @SerializedName("organization_user_id_algorithm") val algorithm: String?,
    @SerializedName("organization_user_id_sid") val secretId: String?,
    @SerializedName("organization_user_id_salt") val salt: String?,
    @SerializedName("organization_user_id_digest") val digest: String?,
    @SerializedName("organization_user_id_exp") val expiration: Long?,
    @SerializedName("organization_user_id_iv") val initializationVector: String?,
    @SerializedName("synchronized_users") val synchronizedUsers: List<RequestSynchronizedUser>?,
    @SerializedName("agent") val agent: String,
    @SerializedName("token") val token: RequestToken,
    @SerializedName("tcfcs") val tcfConsentString: String?,
    @SerializedName("tcfv") val tcfVersion: Int?,
    @SerializedName("last_sync_date") val gdprApplies: String?,
    @SerializedName("regulations") val applicableLegislations: Set<String>
)

/**
 * Another organization user whose consent is synchronized with the user's.
 */
@Keep
internal data class RequestSynchronizedUser(
    @SerializedName("id") val id: String,
    @SerializedName("algorithm") val algorithm: String,
    @SerializedName("secret_id") val secretId: String,
    @SerializedName("salt") val salt: String?,
    @SerializedName("digest") val digest: String?,
    @SerializedName("expiration") val expiration: Long?,
    @SerializedName("initialization_vector") val initializationVector: String?
)

/**
 * The consent token in a sync request.
 */
@Keep
internal data class RequestToken(
    @SerializedName("created") val fetchedAt: String,
    @SerializedName("updated") val updatedAt: String,
    @SerializedName("purposes") val purposeConsents: ConsentChoices,
    @SerializedName("purposes_li") val purposeLegitimateInterests: ConsentChoices,
    @SerializedName("vendors") val vendorConsents: ConsentChoices,
    @SerializedName("vendors_li") val vendorLegitimateInterests: ConsentChoices
)
