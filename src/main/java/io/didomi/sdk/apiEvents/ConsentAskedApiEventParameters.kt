/*
 * Holds the parameters of a consent-asked event: the purpose and vendor IDs, split between consent
 * and legitimate interest, plus a position string. Gson maps each field to its snake_case key.
 * Using sets drops duplicate IDs.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.Marker

@Keep
internal data class ConsentAskedApiEventParameters(
    @SerializedName("purposes")
    val purposeIds: Set<String> = emptySet(),
    @SerializedName("purposes_li")
    val legIntPurposeIds: Set<String> = emptySet(),
    @SerializedName("vendors")
    val vendorIds: Set<String> = emptySet(),
    @SerializedName("vendors_li")
    val vendorLegIntIds: Set<String> = emptySet(),
    @SerializedName("position")
    val position: String = "",
) : Marker
