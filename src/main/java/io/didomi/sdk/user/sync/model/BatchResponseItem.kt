/*
 * Models one per-user item of the batch sync response; the raw status string from the JSON is kept
 * and turned into the Status enum only when status() is called.
 */
package io.didomi.sdk.user.sync.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A single per-user response item from the batch sync API.
 */
@Keep
internal data class BatchResponseItem(
    @SerializedName("organization_user_id") val organizationUserId: String,
    @SerializedName("user") val user: ResponseUser?,
    @SerializedName("status") private val statusStr: String
) {

    enum class Status(val value: String) {
        SUCCESS("success"),
        NOT_FOUND("not_found"),
        ERROR("error"),
        UNKNOWN("unknown");

        companion object {
            // Unrecognized status strings map to UNKNOWN
            fun fromValue(value: String): Status {
                // Matching is exact and case-sensitive, so "SUCCESS" or "Success" also yields
                // UNKNOWN.
                return entries.find { it.value == value } ?: UNKNOWN
            }
        }
    }

    /**
     * Parses statusStr again on every call; the result is not cached.
     */
    fun status(): Status {
        return Status.fromValue(statusStr)
    }
}
