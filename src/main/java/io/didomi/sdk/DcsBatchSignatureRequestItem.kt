/*
 * Holds one batch item, a dcs string and its user, serialized by Gson as dcs and dcs_user.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.consent.model.DcsUser

internal data class DcsBatchSignatureRequestItem(
    @SerializedName("dcs") private var dcs: String,
    @SerializedName("dcs_user") private var user: DcsUser
)
