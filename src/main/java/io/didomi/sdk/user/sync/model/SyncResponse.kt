/*
 * Top-level sync reply; synced falls back to false and user to null when omitted.
 */
package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SyncResponse(
    @SerializedName("synced") val synced: Boolean? = false,
    @SerializedName("user") val user: ResponseUser? = null
)
