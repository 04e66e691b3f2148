/*
 * Gson model of the user part of a signature request, where id, algorithm and sid are required and
 * digest, salt, exp and iv are nullable.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DcsUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("algorithm")
    val algorithm: String,
    @SerializedName("sid")
    val secretId: String,
    @SerializedName("digest")
    val digest: String?,
    @SerializedName("salt")
    val salt: String?,
    @SerializedName("exp")
    val expiration: Long?,
    @SerializedName("iv")
    val initializationVector: String?,
)
