package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server-side error received while synchronizing the user
 *
 * @property code the server error code
 * @property message a human-readable error message
 * @property name the error name
 */
@Keep
internal data class SyncError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("name") val name: String
)
