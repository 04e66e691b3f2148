package io.didomi.sdk

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One value the GPP script returns: the shared preferences key maps to its type and value.
 */
@Keep
data class GppSectionData(
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String? = null
)
