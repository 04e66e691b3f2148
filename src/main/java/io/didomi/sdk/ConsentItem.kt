package io.didomi.sdk

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A purpose, feature, special purpose, special feature or data category as the configuration
 * files (IAB vendor list, SDK configuration) describe it.
 */
@Keep
data class ConsentItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("iabId") val iabId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("descriptionLegal") val policyUrl: String? = null,
    @SerializedName("illustrations") val illustrations: List<String>? = null,
    @SerializedName("legitimate") val isLegitimate: Boolean? = null
)
