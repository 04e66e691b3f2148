/*
 * Gson model of a consent token holding a user id, timestamps kept as strings, and the status of
 * vendors and purposes. Each status splits into optin and optout, and each of those splits into
 * enabled and disabled sets of integer ids.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DidomiConsentToken(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("updated")
    val updated: String,
    @SerializedName("sync")
    val sync: String? = null,
    @SerializedName("vendors")
    val vendors: Status? = null,
    @SerializedName("purposes")
    val purposes: Status? = null,
    @SerializedName("regulationId")
    val regulationId: Int = 0
) {
    /**
     * Either half may be null, for example when only "optin" is present.
     */
    data class Status(
        @SerializedName("optin")
        val optin: Ids? = null,
        @SerializedName("optout")
        val optout: Ids? = null
    ) {
        /**
         * Both sets default to empty, and because they are sets, an id repeated in the JSON is
         * kept only once.
         */
        data class Ids(
            @SerializedName("enabled")
            val enabled: Set<Int> = emptySet(),
            @SerializedName("disabled")
            val disabled: Set<Int> = emptySet()
        )
    }
}
