/*
 * Token part of a synced user: timestamps stay raw strings, and consents holds the parsed choice
 * groups.
 */
package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ResponseToken(
    @SerializedName("created") val created: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("consents") val consents: ResponseConsents? = null
)
