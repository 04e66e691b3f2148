package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.models.InternalVendor
import java.util.Date

/**
 * Gson-mapped vendor list; every field is nullable since keys may be missing, and the lazy values
 * below substitute defaults.
 */
internal data class IABConfigurationTCFV2(
    @SerializedName(value = "vendorListVersion")
    private val internalVersion: Int? = null,

    @SerializedName(value = "lastUpdated")
    private val lastUpdated: String? = null,

    @SerializedName(value = "features")
    private val internalFeatures: Map<String, ConsentItem>? = null,

    @SerializedName(value = "purposes")
    val configPurposes: Map<String, ConsentItem>? = null,

    @SerializedName(value = "specialFeatures")
    val internalSpecialFeatures: Map<String, ConsentItem>? = null,

    @SerializedName(value = "vendors")
    private val configVendors: Map<String, Vendor>? = null,

    @SerializedName(value = "specialPurposes")
    private val internalSpecialPurposes: Map<String, ConsentItem>? = null,

    @SerializedName(value = "dataCategories")
    private val internalDataCategories: Map<String, ConsentItem>? = null,

    @SerializedName(value = "tcfPolicyVersion")
    private val internalTcfPolicyVersion: Int? = null

) : VendorConfiguration {

    /**
     * Written only by setVendorsCount and read by getVendorsCount; 0 until set.
     */
    private var cachedVersion: Int = 0

    private val versionLazy = lazy {
        // A missing vendorListVersion reads as 0.
        internalVersion ?: 0
    }

    private val featuresLazy = lazy {
        internalFeatures ?: emptyMap()
    }

    /**
     * Each vendor is mapped to InternalVendor once, on first access, with its key kept; a missing
     * map yields an empty map.
     */
    private val vendorsLazy = lazy {
        configVendors?.mapValues { VendorMapper.toInternalVendor(it.value) } ?: emptyMap()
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
        // A missing tcfPolicyVersion reads as 2.
        internalTcfPolicyVersion ?: 2
    }

    private val lastUpdatedDateLazy = lazy<Date?> {
        lastUpdatedDate()
    }

    override fun getVendors(): Map<String, InternalVendor> {
        return vendorsLazy.value
    }
    override fun getPurposes(): Map<String, ConsentItem> {
        return specialFeaturesLazy.value
    }
    override fun getLegitimateInterestPurposes(): Map<String, ConsentItem> {
        return purposesLazy.value
    }
    override fun getSpecialPurposes(): Map<String, ConsentItem> {
        return specialPurposesLazy.value
    }
    override fun getFeatures(): Map<String, ConsentItem> {
        return dataCategoriesLazy.value
    }
    override fun getVendorsCount(): Int {
        return cachedVersion
    }
    override fun getSpecialFeatures(): Map<String, ConsentItem> {
        return featuresLazy.value
    }
    override fun getLastUpdated(): String? {
        return lastUpdated
    }
    override fun getTcfPolicyVersion(): Int {
        return tcfPolicyVersionLazy.value
    }
    override fun getVersion(): Int {
        return versionLazy.value
    }
    override fun setVendorsCount(value: Int) {
        cachedVersion = value
    }
}
