package io.didomi.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The user's consent status as sent to listeners and to the consent API.
 */
@Keep
data class UserStatus(
    @SerializedName("purposes") val purposes: Purposes,
    @SerializedName("vendors") val vendors: Vendors,
    @SerializedName("user_id") val userId: String,
    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("consent_string") val consentString: String,
    @SerializedName("addtl_consent") val additionalConsent: String,
    @SerializedName("didomi_dcs") val didomiDcs: String,
    @SerializedName("regulation") val regulation: String
) {
    @Keep
    data class Ids(
        @SerializedName("disabled") val disabled: Set<String> = emptySet(),
        @SerializedName("enabled") val enabled: Set<String> = emptySet()
    )

    @Keep
    data class Purposes(
        @SerializedName("global") val global: Ids,
        @SerializedName("consent") val consent: Ids,
        @SerializedName("legitimate_interest") val legitimateInterest: Ids,
        @SerializedName("essential") val essential: Set<String>
    )

    @Keep
    data class Vendors(
        @SerializedName("global") val global: Ids,
        @SerializedName("global_consent") val globalConsent: Ids,
        @SerializedName("global_li") val globalLegitimateInterest: Ids,
        @SerializedName("consent") val consent: Ids,
        @SerializedName("legitimate_interest") val legitimateInterest: Ids
    )

    /**
     * The status in the shape the GPP script reads.
     */
    internal fun toGppStatus() = GppStatus(purposes, vendors, regulation)
}

/**
 * The consent status handed to the GPP encoder script.
 */
@Keep
data class GppStatus(
    @SerializedName("purposes") val purposes: UserStatus.Purposes,
    @SerializedName("vendors") val vendors: UserStatus.Vendors,
    @SerializedName("regulation") val regulation: String
)

/**
 * The purposes, vendors and consent string of a status, as written to the log.
 */
internal data class LoggingFlags(
    val purposes: Map<String, CurrentUserStatus.PurposeStatus>,
    val vendors: Map<String, CurrentUserStatus.VendorStatus>,
    val consentString: String
)
