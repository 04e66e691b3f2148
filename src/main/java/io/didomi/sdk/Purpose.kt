package io.didomi.sdk

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A purpose with its identifier, name and description.
 */
@Keep
internal data class Purpose @JvmOverloads constructor(
    /**
     * The identifier of the purpose.
     */
    @SerializedName("id") val id: String,
    /**
     * The name of the purpose.
     */
    @SerializedName("name") val name: String = "",
    /**
     * The description of the purpose.
     */
    @SerializedName("description") val descriptionText: String = ""
) {

    /**
     * Callers read description, while JSON key "description" fills descriptionText. A missing key
     * leaves it empty.
     */
    val description: String get() = descriptionText
}
