/*
 * Gson-serialized user section of an API event, mapping each property to its wire key through
 * SerializedName. @Keep stops shrinking from removing or renaming the class, so the
 * reflection-based mapping and these keys keep working.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.consent.model.DcsUser

/**
 * Nullable fields are filled only under matching conditions in ApiEventFactory.createUser:
 * auth-type-specific organization fields, DCS data only on the default consent-given event, and no
 * id when the user id is excluded.
 */
@Keep
internal data class User(
    @SerializedName("id")
    val id: String?,
    @SerializedName("id_type")
    val idType: String,
    @SerializedName("country")
    val country: String?,
    @SerializedName("agent")
    val agent: String,
    @SerializedName("token")
    val token: Token,
    @SerializedName("organization_user_id")
    val organizationUserId: String?,
    @SerializedName("organization_user_id_algorithm")
    val organizationUserIdAlgorithm: String?,
    @SerializedName("organization_user_id_sid")
    val organizationUserIdSid: String?,
    @SerializedName("organization_user_id_salt")
    val organizationUserIdSalt: String?,
    @SerializedName("organization_user_id_digest")
    val organizationUserIdDigest: String?,
    @SerializedName("organization_user_id_exp")
    val organizationUserIdExp: Long?,
    @SerializedName("organization_user_id_iv")
    val organizationUserIdIv: String?,
    @SerializedName("tcfcs")
    val tcfConsentString: String?,
    @SerializedName("tcfv")
    val tcfVersion: Int?,
    @SerializedName("ac")
    val additionalConsent: String?,
    @SerializedName("regs")
    val regs: Set<String>,
    @SerializedName("dcs")
    val dcs: String?,
    @SerializedName("dcs_user")
    val dcsUser: DcsUser?
)
