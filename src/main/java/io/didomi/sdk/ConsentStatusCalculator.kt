package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalPurpose

/**
 * Compute the consent status of a vendor or purpose
 *
 */
internal class ConsentStatusCalculator(
    configurationRepository: ConfigRepository,
    private val vendorRepository: VendorRepository,
    private val tokenRepository: TokenRepository
) {

    /**
     * Computed eagerly at construction. This also stores the result in the vendor repository.
     */
    private val enabledPurposes: Set<InternalPurpose> =
        computeEnabledPurposes(configurationRepository, vendorRepository)

    /**
     * Derived once from enabledPurposes, so later configuration changes are not reflected here.
     */
    @get:JvmName("enabledPurposeIdsValue")
    private val enabledPurposeIds: Set<String> by lazy {
        enabledPurposes.map { it.id }.toSet()
    }

    fun getConsentToken(): ConsentToken = tokenRepository.getConsentToken()

    fun isPurposeEnabled(purposeID: String): Boolean {
        return enabledPurposeIds.contains(purposeID)
    }

    /**
     * Return the purposes whose ids are both selected by the app configuration
     * and declared as custom purposes
     */
    private fun computeEnabledPurposes(
        configurationRepository: ConfigRepository,
        vendorRepository: VendorRepository
    ): Set<InternalPurpose> {
        // A purpose is enabled only if its id is selected and also declared as a custom purpose.
        // For example, selected {a, b} and declared {b, c} give {b}, and only if the vendor
        // repository knows b.
        val enabledPurposeIds = configurationRepository.appConfig.app
            .filterCustomPurposeIds().toSet()

        // Nothing to enable
        if (enabledPurposeIds.isEmpty()) {
            // Returns before setEnabledPurposes, so the repository is left untouched when nothing
            // is selected.
            return setOf()
        }

        // Ids of the custom purposes declared for the current app
        val customPurposeIds = configurationRepository.appConfig.app.customPurposes.map { it.id }

        // Keep all purposes that are available both in the configured ids,
        // and in the list of declared custom purposes for the current app
        val purposes = vendorRepository.getPurposes()
            .filter { enabledPurposeIds.contains(it.id) && customPurposeIds.contains(it.id) }
            .toSet()

        // Save the list of enabled purposes in the vendor repository
        vendorRepository.setEnabledPurposes(purposes)
        return purposes
    }

    /**
     * Enabled purposes always have a positive status, the others get
     * the answer of the consent token.
     */
    fun getPurposeConsentStatus(purposeId: String): ConsentStatus {
        // Enabled purpose have a positive status
        if (isPurposeEnabled(purposeId)) {
            // An enabled purpose overrides whatever the consent token says for it.
            return ConsentStatus.ENABLE
        }

        // The consentToken has an official answer for this purpose
        return getConsentToken().purposeStatusById(purposeId)
    }

    fun getEnabledPurposeIds(): Set<String> {
        return enabledPurposeIds
    }

    /**
     * Unlike getPurposeConsentStatus, this checks that the purpose exists and reads the
     * legitimate-interest answer rather than the consent answer.
     */
    fun getPurposeStatusOrUnknown(purposeId: String): ConsentStatus {
        if (vendorRepository.getPurpose(purposeId) == null) {
            // Unknown purpose
            return ConsentStatus.UNKNOWN
        }
        if (isPurposeEnabled(purposeId)) {
            // Enabled purpose
            return ConsentStatus.ENABLE
        }
        // The consentToken has an official answer for this purpose
        return getConsentToken().legitimatePurposeStatus(purposeId)

    }

    fun getLegIntVendorConsentStatus(vendorId: String): ConsentStatus {
        val vendor = vendorRepository.getVendor(vendorId) ?: return ConsentStatus.UNKNOWN

        // An explicit legitimate-interest refusal for the vendor wins, even over essential-only
        // vendors.
        if (getConsentToken().legitimateVendorStatusById(vendorId) == ConsentStatus.DISABLE) {
            return ConsentStatus.DISABLE
        }

        if (vendor.isEssentialOnly()) {
            return ConsentStatus.ENABLE
        }

        // Check status for each purpose
        for (purposeId in vendor.legIntPurposeIds) {
            // Only an explicit DISABLE blocks the vendor; an UNKNOWN purpose status is tolerated.
            val purposeStatus = getPurposeStatusOrUnknown(purposeId)
            if (purposeStatus == ConsentStatus.DISABLE) {
                // One purpose is missing, so give a disable status
                return ConsentStatus.DISABLE
            }
        }

        // Every purpose has given its consent, so this vendor is considered enabled
        return ConsentStatus.ENABLE
    }

    fun getVendorConsentStatus(vendorId: String): ConsentStatus {
        val vendor = vendorRepository.getVendor(vendorId) ?: return ConsentStatus.UNKNOWN

        if (vendor.isEssentialOnly()) {
            return ConsentStatus.ENABLE
        }

        // Anything other than an explicit ENABLE, including unknown, disables the vendor.
        // Essential-only vendors never reach this check.
        if (getConsentToken().vendorStatusById(vendorId) != ConsentStatus.ENABLE) {
            // The official answer is to not enable this vendor
            return ConsentStatus.DISABLE
        }

        for (purposeId in vendor.purposeIds) {
            if (getPurposeConsentStatus(purposeId) != ConsentStatus.ENABLE) {
                // One purpose is missing, so give a disable status
                return ConsentStatus.DISABLE
            }
        }

        // Special features are matched by IAB id. A feature with no matching special-feature
        // purpose is skipped and does not block the vendor.
        for (featureId in vendor.specialFeatureIds) {
            val specialFeature = vendorRepository.getPurposes()
                .firstOrNull { it.isSpecialFeature && it.iabId == featureId }

            if (specialFeature != null && getPurposeConsentStatus(specialFeature.id) != ConsentStatus.ENABLE) {
                // One special feature is missing, so give a disable status
                return ConsentStatus.DISABLE
            }
        }

        // Every purposes and special feature has given its consent, so this vendor is considered enabled
        return ConsentStatus.ENABLE
    }

}
