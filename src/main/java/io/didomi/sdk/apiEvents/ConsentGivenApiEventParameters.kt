/*
 * Holds the parameters of a consent-given event. For both purposes and vendors, under both consent
 * and legitimate interest, it pairs the current status with the previous one. Each status is a
 * pair of enabled and disabled ID collections. An optional action and an optional user ID type are
 * added, and Gson maps every field to its snake_case key.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.Marker

@Keep
internal data class ConsentGivenApiEventParameters(
    @SerializedName("purposes")
    val purposes: ConsentStatus = ConsentStatus(),
    @SerializedName("purposes_li")
    val legitimatePurposes: ConsentStatus = ConsentStatus(),
    @SerializedName("previous_purposes")
    val previousPurposes: ConsentStatus = ConsentStatus(),
    @SerializedName("previous_purposes_li")
    val previousLegitimatePurposes: ConsentStatus = ConsentStatus(),
    @SerializedName("vendors")
    val vendors: ConsentStatus = ConsentStatus(),
    @SerializedName("vendors_li")
    val vendorsLegInt: ConsentStatus = ConsentStatus(),
    @SerializedName("previous_vendors")
    val previousVendors: ConsentStatus = ConsentStatus(),
    @SerializedName("previous_vendors_li")
    val previousVendorsLegInt: ConsentStatus = ConsentStatus(),
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("user_id_type")
    val userIdType: String? = null,
) : Marker {

    /**
     * Both lists default to empty, so a status built in Kotlin without arguments still serializes
     * with empty enabled and disabled arrays. Collections, unlike sets, keep duplicate IDs.
     */
    @Keep
    data class ConsentStatus(
        @SerializedName("disabled")
        val disabled: Collection<String> = emptyList(),
        @SerializedName("enabled")
        val enabled: Collection<String> = emptyList(),
    )
}
