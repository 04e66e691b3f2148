/*
 * Holds the four consent choice groups parsed from a sync response's consents object, one per JSON
 * key; a missing key leaves its field null.
 */
package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.consent.model.ConsentChoices

@Keep
internal data class ResponseConsents(
    @SerializedName("purposes") val consentPurposes: ConsentChoices? = null,
    @SerializedName("purposes_li") val liPurposes: ConsentChoices? = null,
    @SerializedName("vendors") val consentVendors: ConsentChoices? = null,
    @SerializedName("vendors_li") val liVendors: ConsentChoices? = null
)
