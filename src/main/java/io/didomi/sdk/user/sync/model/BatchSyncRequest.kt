package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the batch sync request.
 */
@Keep
internal data class BatchSyncRequest(
    @SerializedName("source") val source: RequestSource,
    @SerializedName("regulation") val regulation: String,
    @SerializedName("users") val users: List<BatchRequestUser>
)
