/*
 * Gson maps the optional JSON strings positive and negative onto this immutable pair.
 */
package io.didomi.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AdditionalConsent (
    @SerializedName("positive")
    val positive: String?,
    @SerializedName("negative")
    val negative: String?
)
