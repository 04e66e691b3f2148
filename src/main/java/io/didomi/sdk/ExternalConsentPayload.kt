/*
 * Holds the user's purpose and vendor choices for Gson, each split into consent and legitimate
 * interest with enabled and disabled id arrays. @Keep keeps these classes and fields through code
 * shrinking, which Gson's reflection relies on.
 */
package io.didomi.sdk

import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * The user's consent in the form the Didomi web SDK reads (Didomi.setUserStatus), so that a web
 * notice shown in a web view takes over the app's choices.
 */
@Keep
internal data class ExternalConsentPayload(
    @SerializedName("purposes") val purposes: Status,
    @SerializedName("vendors") val vendors: Status,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("source") val source: Source,
    @SerializedName("action") val action: String = "webview"
) {
    /**
     * Groups the eight flat arrays into the nested shape; for example, enabledLiVendorIds lands at
     * vendors.legitimate_interest.enabled. appId becomes source.domain with type "app", and action
     * keeps its "webview" default.
     */
    constructor(
        enabledPurposeIds: JsonArray, disabledPurposeIds: JsonArray,
        enabledLiPurposeIds: JsonArray, disabledLiPurposeIds: JsonArray,
        enabledVendorIds: JsonArray, disabledVendorIds: JsonArray,
        enabledLiVendorIds: JsonArray, disabledLiVendorIds: JsonArray,
        userId: String?, created: String, updated: String, appId: String?
    ) : this(
        Status(Ids(enabledPurposeIds, disabledPurposeIds), Ids(enabledLiPurposeIds, disabledLiPurposeIds)),
        Status(Ids(enabledVendorIds, disabledVendorIds), Ids(enabledLiVendorIds, disabledLiVendorIds)),
        userId, created, updated, Source(appId)
    )

    @Keep
    data class Status(
        @SerializedName("consent") val consent: Ids,
        @SerializedName("legitimate_interest") val legitimateInterest: Ids
    )

    @Keep
    data class Ids(
        @SerializedName("enabled") val enabled: JsonArray,
        @SerializedName("disabled") val disabled: JsonArray
    )

    @Keep
    data class Source(
        @SerializedName("domain") val domain: String?,
        @SerializedName("type") val type: String = "app"
    )
}
