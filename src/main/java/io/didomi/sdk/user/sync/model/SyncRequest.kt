/*
 * Body of a user sync request, serialized as JSON under source and user; both are required.
 */
package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SyncRequest(
    @SerializedName("source") val source: RequestSource,
    @SerializedName("user") val user: RequestUser
)
