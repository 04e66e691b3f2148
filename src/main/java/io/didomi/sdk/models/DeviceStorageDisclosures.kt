package io.didomi.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The device storage disclosures a vendor publishes (the JSON file at its
 * deviceStorageDisclosureUrl).
 */
@Keep
data class DeviceStorageDisclosures(
    @SerializedName("disclosures")
    val disclosuresList: List<DeviceStorageDisclosure>? = null
) {
    /**
     * Valid when the file lists disclosures and each one names what it stores.
     */
    fun isValid(): Boolean = disclosuresList?.all { it.isValid() } == true
}

/**
 * One cookie or storage key a vendor writes on the device.
 */
@Keep
data class DeviceStorageDisclosure(
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("maxAgeSeconds")
    val maxAgeSeconds: Long? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("purposes")
    val purposes: List<String>? = null,
    @SerializedName("didomiPurposes")
    val didomiPurposes: List<String>? = null
) {
    fun isValid(): Boolean = !identifier.isNullOrBlank() && type != null
}
