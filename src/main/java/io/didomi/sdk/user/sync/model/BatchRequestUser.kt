package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * User entry sent in the batch sync request.
 */
@Keep
internal data class BatchRequestUser(
    @SerializedName("organization_user_id") val organizationUserId: String,
    @SerializedName("organization_user_id_algorithm") val organizationUserIdAlgorithm: String?,
    @SerializedName("organization_user_id_sid") val organizationUserIdSid: String?,
    @SerializedName("organization_user_id_salt") val organizationUserIdSalt: String?,
    @SerializedName("organization_user_id_digest") val organizationUserIdDigest: String?,
    @SerializedName("organization_user_id_exp") val organizationUserIdExp: Long?,
    @SerializedName("organization_user_id_iv") val organizationUserIdIv: String?
)
