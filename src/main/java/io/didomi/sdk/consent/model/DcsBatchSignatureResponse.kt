package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer of the consent API to a batch DCS signature request: one item per user.
 */
@Keep
data class DcsBatchSignatureResponse(
    @SerializedName("data")
    val data: List<DcsBatchSignatureResponseItem>? = null
) {
    fun isValid() = data != null && data.all { it.isValid() }
}
