package io.didomi.sdk

import io.didomi.sdk.models.DataCategory
import io.didomi.sdk.models.Feature
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory

/**
 * The purposes and vendors the notice covers, resolved once from the loaded configuration: the
 * available purposes (SDK and custom ones), every known vendor (IAB, Didomi and custom ones merged),
 * the vendors the app requires, and the purposes, special purposes and features those vendors use.
 */
class VendorRepository internal constructor(
    private val configurationRepository: ConfigRepository,
    private val languagesHelper: TranslationManager,
    private val purposesTranslationsRepository: TranslationsLoader
) {
    /** Every purpose the configuration declares, by id. */
    val purposes: Map<String, InternalPurpose> =
        ConsentDataMapper.buildAvailablePurposes(configurationRepository, languagesHelper)

    /** Every vendor the configuration knows, by id. */
    val vendorsById: Map<String, InternalVendor>

    private val requiredVendors: Set<InternalVendor>
    private val requiredPurposes: Set<InternalPurpose>
    private val requiredSpecialPurposes: Set<SpecialPurpose>
    private val requiredFeatures: Set<Feature>
    private val dataCategories: Map<String, DataCategory>
    private var enabledPurposes: Set<InternalPurpose> = emptySet()

    /** The IAB publisher restrictions that apply to the required vendors. */
    internal val publisherRestrictions: List<PublisherRestriction>

    init {
        val appConfig = configurationRepository.appConfig
        val vendorsConfig = appConfig.app.vendors
        val customVendors = vendorsConfig.customVendors
        vendorsById = ConsentDataMapper.buildVendors(
            purposes,
            configurationRepository.isTcfEnabled,
            configurationRepository.iabConfig.vendors.values,
            configurationRepository.sdkConfig.vendors,
            customVendors
        )
        requiredVendors = ConsentDataMapper.selectVendors(
            vendorsById,
            allIABVendorsByDefault = configurationRepository.isTcfEnabled,
            iabVendors = vendorsConfig.iab,
            didomiVendorsID = vendorsConfig.didomi,
            customVendors = customVendors
        )
        requiredPurposes = ConsentDataMapper.collectVendorPurposes(purposes, requiredVendors)
        requiredSpecialPurposes = ConsentDataMapper.collectSpecialPurposes(configurationRepository, requiredVendors)
        requiredFeatures = ConsentDataMapper.collectFeatures(configurationRepository, requiredVendors)
        publisherRestrictions = ConsentDataMapper.resolveConsentItems(configurationRepository, purposes, requiredVendors)
        dataCategories = configurationRepository.iabConfig.dataCategories.mapValues { it.value.toDataCategory() }
        syncFacebookPurposes(requiredVendors)
        languagesHelper.updateVendorMacros(
            requiredVendors.size,
            requiredVendors.count { it.isIabVendor },
            requiredVendors.count { !it.isIabVendor }
        )
    }

    fun getPurpose(id: String?): InternalPurpose? = purposes[id]

    fun getPurposes(): Set<InternalPurpose> = purposes.values.toSet()

    fun getPurposes(ids: Collection<String>): Set<InternalPurpose> = ids.mapNotNull { purposes[it] }.toSet()

    fun getPurposesByIds(ids: Collection<String>): Set<InternalPurpose> = getPurposes(ids)

    fun getInternalPurposes(): Set<InternalPurpose> = requiredPurposes

    fun getRequiredPurposes(): Set<InternalPurpose> = requiredPurposes

    fun getRequiredPurposeIds(): Set<String> = requiredPurposes.map { it.id }.toSet()

    /** The required purposes the user gives or refuses consent to. */
    fun getAllPurposes(): Set<InternalPurpose> = requiredPurposes.filter { it.isConsent && !it.isEssential }.toSet()

    fun getConsentPurposeIds(): Set<String> = getAllPurposes().map { it.id }.toSet()

    /** The required purposes based on legitimate interest, which the user may object to. */
    fun getLegIntPurposes(): Set<InternalPurpose> = requiredPurposes.filter { it.isLegitimateInterest && !it.isEssential }.toSet()

    fun getAllLegIntPurposes(): Set<InternalPurpose> = getLegIntPurposes()

    fun getLegIntPurposeIds(): Set<String> = getLegIntPurposes().map { it.id }.toSet()

    fun getSpecialFeatureById(iabId: String): InternalPurpose? = purposes.values.firstOrNull { it.isSpecialFeature && it.iabId == iabId }

    fun getSpecialFeature(iabId: String): InternalPurpose? = getSpecialFeatureById(iabId)

    /** The purposes the app set as essential: always enabled, never asked. */
    internal fun setEnabledPurposes(enabled: Set<InternalPurpose>) {
        enabledPurposes = enabled
    }

    fun getCategories(): List<PurposeCategory> = configurationRepository.appConfig.preferences.purposeCategories

    fun getVendor(id: String?): InternalVendor? = vendorsById.findVendorById(id)

    fun getVendorById(id: String?): InternalVendor? = getVendor(id)

    fun getVendors(ids: Collection<String>): Set<InternalVendor> = ids.mapNotNull { getVendor(it) }.toSet()

    /** The required vendors, without the first-party ones when [excludeFirstParty] is set. */
    fun getVendors(excludeFirstParty: Boolean = false): Set<InternalVendor> =
        if (excludeFirstParty) requiredVendors.filterNot { it.isFirstParty }.toSet() else requiredVendors

    fun getRequiredVendors(): Set<InternalVendor> = requiredVendors

    fun getRequiredVendorIds(): Set<String> = requiredVendors.map { it.id }.toSet()

    /** The required vendors that process data on consent. */
    fun getAllVendors(): Set<InternalVendor> = requiredVendors.filter { VendorTypeChecks.usesConsent(it) }.toSet()

    fun getConsentVendorIds(): Set<String> = getAllVendors().map { it.id }.toSet()

    /** The required vendors that process data on legitimate interest. */
    fun getLegIntVendors(): Set<InternalVendor> = requiredVendors.filter { VendorTypeChecks.usesLegitimateInterest(it) }.toSet()

    fun getAllLegIntVendors(): Set<InternalVendor> = getLegIntVendors()

    fun getLegIntVendorIds(): Set<String> = getLegIntVendors().map { it.id }.toSet()

    fun getVendorIdsWithEssentialPurposesOnly(): Set<String> = requiredVendors.filter { it.isEssentialOnly() }.map { it.id }.toSet()

    fun getVendorIdsWithoutPurposes(): Set<String> = requiredVendors.filter { it.isWithoutPurposes }.map { it.id }.toSet()

    fun getVendorsConsentList(purpose: InternalPurpose): List<InternalVendor> = getVendorsForPurpose(purpose)

    fun getVendorsLegIntList(purpose: InternalPurpose): List<InternalVendor> = getLegIntVendorsForPurpose(purpose)

    internal fun getRequiredIds() = RequiredIds(getConsentPurposeIds(), getLegIntPurposeIds(), getConsentVendorIds(), getLegIntVendorIds())

    /** Vendors with essential purposes only: always enabled, by consent and legitimate interest. */
    internal fun getNamespacePubIds(): Set<InternalVendor> = requiredVendors.filter { it.isEssentialOnly() }.toSet()

    internal fun getLegIntIds(): Set<InternalVendor> = getNamespacePubIds()

    /** Special purposes and features used by the required vendors. */
    fun getAllDataProcessing(): Set<DataProcessing> = requiredSpecialPurposes + requiredFeatures

    /** What a vendor does that the user cannot refuse: its special purposes. */
    fun getRequiredDataProcessing(vendor: InternalVendor): List<DataProcessing> =
        vendor.specialPurposeIds.mapNotNull { id -> requiredSpecialPurposes.firstOrNull { it.id == id || it.iabId == id } }

    /** The features a vendor uses. */
    fun getAdditionalDataProcessing(vendor: InternalVendor): List<DataProcessing> =
        vendor.featureIds.mapNotNull { id -> requiredFeatures.firstOrNull { it.id == id || it.iabId == id } }

    internal fun getDataCategory(id: String?): DataCategory? = dataCategories[id]

    internal fun getDataCategories(vendor: InternalVendor): Set<DataCategory> =
        vendor.dataDeclaration.orEmpty().mapNotNull { dataCategories[it] }.toSet()

    internal fun getVendorsWithSpecialPurposesAndNoLI(): Set<InternalVendor> =
        requiredVendors.filter { it.specialPurposeIds.isNotEmpty() && it.legIntPurposeIds.isEmpty() }.toSet()
}

/**
 * On what legal basis a vendor processes data.
 */
internal object VendorTypeChecks {
    fun usesConsent(vendor: InternalVendor): Boolean = vendor.purposeIds.isNotEmpty() || vendor.specialFeatureIds.isNotEmpty()

    fun usesLegitimateInterest(vendor: InternalVendor): Boolean = vendor.legIntPurposeIds.isNotEmpty()
}
