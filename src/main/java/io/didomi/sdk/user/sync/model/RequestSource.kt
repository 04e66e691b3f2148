package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request source descriptor for the batch sync API.
 */
@Keep
internal data class RequestSource(
    @SerializedName("domain") val domain: String,
    @SerializedName("key") val apiKey: String,
    @SerializedName("version") val sdkVersion: String,
    @SerializedName("type") val type: String,
    @SerializedName("billable") val billable: Boolean?
)
