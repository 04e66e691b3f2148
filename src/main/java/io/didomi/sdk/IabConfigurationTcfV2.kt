/*
 * Holds a vendor list configuration that Gson fills from the JSON keys named in SerializedName,
 * and exposes it through VendorConfiguration. Each nullable raw field is turned into a non-null
 * value by a lazy on first access. Missing maps become empty, a missing version becomes 0 and a
 * missing policy version becomes 2. vendorsCount is not parsed; it is a mutable value that starts
 * at 0.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.models.InternalVendor
import java.util.Date

internal data class IABConfigurationTCFV2(
    @SerializedName(value = "vendorListVersion")
    private val internalVersion: Int? = null,

    @SerializedName(value = "lastUpdated")
    override val lastUpdated: String? = null,

    @SerializedName(value = "features")
    private val internalFeatures: Map<String, ConsentItem>? = null,

    @SerializedName(value = "purposes")
    val configPurposes: Map<String, ConsentItem>? = null,

    @SerializedName(value = "specialFeatures")
    val internalSpecialFeatures: Map<String, ConsentItem>? = null,

    @SerializedName(value = "vendors")
    private val configVendors: Map<String, ConfigVendor>? = null,

    @SerializedName(value = "specialPurposes")
    private val internalSpecialPurposes: Map<String, ConsentItem>? = null,

    @SerializedName(value = "dataCategories")
    private val internalDataCategories: Map<String, ConsentItem>? = null,

    @SerializedName(value = "tcfPolicyVersion")
    private val internalTcfPolicyVersion: Int? = null

) : VendorConfiguration {

    /**
     * Backs vendorsCount, not version; it reads 0 until a caller sets it.
     */
    private var cachedVersion: Int = 0

    private val versionLazy = lazy {
        internalVersion ?: 0
    }

    private val featuresLazy = lazy {
        internalFeatures ?: emptyMap()
    }

    private val vendorsLazy = lazy {
        // Keeps the same keys and converts each ConfigVendor to InternalVendor once, on the first
        // read of vendors.
        configVendors?.mapValues { it.value.toInternalVendor() } ?: emptyMap()
    }

    private val purposesLazy = lazy {
        configPurposes ?: emptyMap()
    }

    private val specialFeaturesLazy = lazy {
        internalSpecialFeatures ?: emptyMap()
    }

    private val specialPurposesLazy = lazy {
        internalSpecialPurposes ?: emptyMap()
    }

    private val dataCategoriesLazy = lazy {
        internalDataCategories ?: emptyMap()
    }

    private val tcfPolicyVersionLazy = lazy {
        // Defaults to 2 when the JSON has no tcfPolicyVersion; a present value, including 0, is
        // kept.
        internalTcfPolicyVersion ?: 2
    }

    private val lastUpdatedDateLazy = lazy<Date?> {
        lastUpdatedDate()
    }

    override val vendors: Map<String, InternalVendor>
        get() = vendorsLazy.value
    override val purposes: Map<String, ConsentItem>
        get() = purposesLazy.value
    /**
     * Returns the same map as purposes, so both properties share one instance.
     */
    override val legitimateInterestPurposes: Map<String, ConsentItem>
        get() = purposesLazy.value
    override val specialPurposes: Map<String, ConsentItem>
        get() = specialPurposesLazy.value
    override val features: Map<String, ConsentItem>
        get() = featuresLazy.value
    override val dataCategories: Map<String, ConsentItem>
        get() = dataCategoriesLazy.value
    /**
     * Not read from JSON; setting it stores the value in cachedVersion, which the getter returns.
     */
    override var vendorsCount: Int
        get() = cachedVersion
        set(value) {
            cachedVersion = value
        }
    override val specialFeatures: Map<String, ConsentItem>
        get() = specialFeaturesLazy.value
    override val tcfPolicyVersion: Int
        get() = tcfPolicyVersionLazy.value
    override val version: Int
        get() = versionLazy.value

    private fun lastUpdatedDate(): Date? = DateFormatter.parseDate(lastUpdated)
}
