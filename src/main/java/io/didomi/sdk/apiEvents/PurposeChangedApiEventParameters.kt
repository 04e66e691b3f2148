/*
 * Carries a required action and an optional category flag for a purpose-changed event.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.Marker

@Keep
internal data class PurposeChangedApiEventParameters(
    @SerializedName("action")
    val action: String,
    @SerializedName("category")
    val category: Boolean? = null,
) : Marker
