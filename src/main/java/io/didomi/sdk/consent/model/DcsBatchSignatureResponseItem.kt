/*
 * Gson model of one entry in a batch signature response, tied back to its request by
 * request_user_id; @Keep stops the shrinker from renaming or removing it.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DcsBatchSignatureResponseItem(
    @SerializedName("request_user_id")
    val requestUserId: String?,
    @SerializedName("dcs")
    val string: String?,
    @SerializedName("dcs_user")
    val user: String?,
    @SerializedName("signature")
    val signature: String?
) {
    /**
     * True only when all four fields are non-null and hold at least one non-whitespace character,
     * so an empty or blank value fails.
     */
    fun isValid() = !requestUserId.isNullOrBlank() && !string.isNullOrBlank() && !user.isNullOrBlank() && !signature.isNullOrBlank()
}
