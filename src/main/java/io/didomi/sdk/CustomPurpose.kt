package io.didomi.sdk

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A purpose the app defines in its config ("app.customPurposes"); name and description are
 * translation keys or texts.
 */
@Keep
internal data class CustomPurpose(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("namespaces") val namespaces: DataProcessingNamespaces? = null
)
