package io.didomi.sdk.models

import io.didomi.sdk.HasNamespaces
import io.didomi.sdk.Vendor

/**
 * A vendor as the SDK holds it after reading the configuration: the IAB vendor list, the app's
 * custom vendors and the Didomi vendors merged into one map keyed by [id].
 */
class InternalVendor(
    var id: String,
    val name: String,
    val privacyPolicyUrl: String?,
    var namespace: String,
    override var namespaces: Vendor.Namespaces?,
    var purposeIds: MutableList<String>,
    var legIntPurposeIds: MutableList<String>,
    var iabId: String?,
    val flexiblePurposeIds: List<String>,
    val specialPurposeIds: List<String>,
    val featureIds: List<String>,
    val specialFeatureIds: List<String>,
    val cookieMaxAgeSeconds: Long?,
    val usesNonCookieAccess: Boolean,
    val deviceStorageDisclosureUrl: String?,
    val dataDeclaration: Set<String>?,
    val dataRetention: DataRetention?,
    val urls: List<Vendor.Url>?,
    val didomiId: String?,
    val deletedDate: String?,
    var essentialPurposeIds: MutableList<String>,
    val isFirstParty: Boolean
) : HasNamespaces {

    /**
     * Vendors of the IAB Global Vendor List carry the "iab" namespace.
     */
    val isIabVendor: Boolean
        get() = namespace == "iab"

    /**
     * Set once the disclosures at [deviceStorageDisclosureUrl] were fetched (or failed to be).
     */
    var isDeviceStorageDisclosureComplete: Boolean = false

    var deviceStorageDisclosures: DeviceStorageDisclosures? = null

    val hasLegIntClaim: Boolean
        get() = urls?.any { !it.legIntClaim.isNullOrBlank() } == true

    /**
     * How long (in days) the vendor keeps data: a default and overrides per purpose id.
     */
    data class DataRetention(
        val defaultRetention: Int?,
        val purposes: Map<String, Int?>?,
        val specialPurposes: Map<String, Int?>?
    )

    override fun toString(): String = "InternalVendor(id=$id, name=$name)"
}
