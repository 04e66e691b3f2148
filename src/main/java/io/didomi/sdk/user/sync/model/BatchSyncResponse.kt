package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response of the batch sync request.
 */
@Keep
internal data class BatchSyncResponse(
    @SerializedName("data") val data: List<BatchResponseItem>?
)
