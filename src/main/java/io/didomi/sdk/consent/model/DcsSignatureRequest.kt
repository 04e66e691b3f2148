/*
 * Gson body for signing a single consent string, which goes out as "dcs" together with its user
 * and a nested source.
 */
package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DcsSignatureRequest(
    @SerializedName("dcs")
    var string: String,
    @SerializedName("dcs_user")
    var user: DcsUser,
    @SerializedName("source")
    var source: Source
) {

    /**
     * Source names the sender by domain, key and type, and the batch request reuses this same
     * type.
     */
    data class Source(
        @SerializedName("domain")
        var domain: String,
        @SerializedName("key")
        var key: String,
        @SerializedName("type")
        var type: String
    )
}
