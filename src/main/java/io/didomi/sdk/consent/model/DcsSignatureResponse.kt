/*
 * Gson model of a single signature reply, in which any field may come back null.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DcsSignatureResponse(
    @SerializedName("dcs")
    val string: String?,
    @SerializedName("dcs_user")
    val user: String?,
    @SerializedName("signature")
    val signature: String?,
) {
    /**
     * Uses the batch item's rule without the request id, so three fields must be non-blank.
     */
    fun isValid() = !string.isNullOrBlank() && !user.isNullOrBlank() && !signature.isNullOrBlank()
}
