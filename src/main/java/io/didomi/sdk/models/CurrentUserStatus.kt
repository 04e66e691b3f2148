package io.didomi.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.DateFormatter
import io.didomi.sdk.Regulation

/**
 * A class representing a user status
 */
@Keep
data class CurrentUserStatus(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("created")
    val created: String = "",

    @SerializedName("updated")
    val updated: String = "",

    @SerializedName("consent_string")
    val consentString: String = "",

    @SerializedName("addtl_consent")
    val additionalConsent: String = "",

    @SerializedName("didomi_dcs")
    val didomiDcs: String = "",

    @SerializedName("gpp_string")
    val gppString: String = "",

    @Transient
    val regulation: Regulation = Regulation.NONE,

    @SerializedName("purposes")
    val purposes: Map<String, PurposeStatus> = mapOf(),

    @SerializedName("vendors")
    val vendors: Map<String, VendorStatus> = mapOf()
) {
    @Keep
    data class PurposeStatus(
        val id: String,
        var enabled: Boolean = false
    )

    @Keep
    data class VendorStatus(
        val id: String,
        var enabled: Boolean = false
    )

    // Do not serialize the Regulation object, use a String instead

    @SerializedName("regulation")
    internal val regulationString: String = regulation.value

    /**
     * Leaves every string empty and the regulation NONE, so an SDK-built status from here is never
     * collected.
     */
    constructor(
        purposes: Map<String, PurposeStatus> = mapOf(),
        vendors: Map<String, VendorStatus> = mapOf()
    ) : this("", "", "", "", "", "", "", Regulation.NONE, purposes, vendors)

    /**
     * This overload defaults to GDPR, and unknown regulation strings also fall back to GDPR,
     * unlike the primary constructor's NONE.
     */
    constructor(
        purposes: Map<String, PurposeStatus> = mapOf(),
        vendors: Map<String, VendorStatus> = mapOf(),
        userId: String = "",
        created: String = "",
        updated: String = "",
        consentString: String = "",
        additionalConsent: String = "",
        didomiDcs: String = "",
        regulationString: String = Regulation.GDPR.value,
        gppString: String = ""
    ) : this(
        userId, created, updated, consentString, additionalConsent, didomiDcs, gppString,
        Regulation.fromValue(regulationString) ?: Regulation.GDPR,
        purposes, vendors
    )

    // The following 2 fields will be set only if the object is created by the SDK
    @Transient
    internal var expirationInDays: Int = 0

    /**
     * Null marks an object not built by the SDK.
     */
    @Transient
    internal var shouldBeCollected: Boolean? = null

    /**
     * Generic checker to know if we should use or not this user status in the app
     * @return The normalized checker to know if we can use this user status or not.
     */
    fun shouldUserStatusBeCollected(): Boolean {
        // This check runs before the regulation check, so a NONE status not built by the SDK still
        // throws.
        if (shouldBeCollected == null) {
            throw IllegalStateException("`CurrentUserStatus.shouldUserStatusBeCollected()` is only available from objects created from the SDK")
        }

        // Case where the regulation is not set
        if (regulation == Regulation.NONE) {
            return false
        }

        // Resolve the default consent collection value if available.
        if (shouldBeCollected == true || expirationInDays == 0) {
            // When expirationInDays is 0, its default, the status is always collectable.
            return true
        }

        // Calculate if the status is expired or not.
        DateFormatter.parseDate(updated)?.let { updatedDate ->
            val diff = DateFormatter.daysSince(date = updatedDate)

            // An expired status should be collected again
            if (diff >= expirationInDays) {
                // For example, if daysSince returns 30 and expirationInDays is 30, this returns
                // true. An unparsable updated value, such as the empty default, also returns true.
                return true
            }
        } ?: return true

        // Reached only when shouldBeCollected is false and the status is younger than
        // expirationInDays.
        return false
    }
}
