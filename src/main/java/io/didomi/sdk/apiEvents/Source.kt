/*
 * Identifies where an event comes from by type, key, domain and version, plus a deployment ID that
 * may be null.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class Source(
    @SerializedName("type")
    val type: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("domain")
    val domain: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("deployment_id")
    val deploymentId: String?,
)
