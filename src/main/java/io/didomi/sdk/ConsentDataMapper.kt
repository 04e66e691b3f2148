/*
 * Turns the loaded configuration into consent data. Purposes are built first, vendors are built
 * over those purposes, and the selected vendors then drive the purpose flags, features, special
 * purposes and publisher restrictions. Purposes and vendors are matched by ID throughout.
 * collectVendorPurposes sets flags directly on the InternalPurpose instances held in the purposes
 * map, so anyone holding that map sees the changes.
 */
package io.didomi.sdk

import io.didomi.sdk.models.Feature
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialPurpose
import java.util.regex.Pattern

/**
 * Centralised logic for building and querying consent data structures.
 */
internal object ConsentDataMapper {
    fun buildAvailablePurposes(
        configurationRepository: ConfigRepository,
        languagesHelper: TranslationManager
    ) : Map<String, InternalPurpose> {
        val purposesById = configurationRepository.sdkConfig.purposes.associateBy { it.id }.toMutableMap()

        val validIdPattern = Pattern.compile("^[A-Za-z\\d-_]+$")
        val customConsentItems = configurationRepository.appConfig.app.customPurposes.mapNotNull { customPurpose ->
            if (!validIdPattern.matcher(customPurpose.id).matches()) {
                Log.e(
                    "The custom purpose ID ${customPurpose.id} is invalid." +
                        " It must be a lowercase string with only alphabetical characters, numbers, - or _ ([a-z0-9-_)])"
                )
                // A custom purpose whose ID fails the pattern is logged and dropped, and the other
                // custom purposes still go through.
                return@mapNotNull null
            }

            return@mapNotNull InternalPurpose(
                id = customPurpose.id,
                name = languagesHelper.getTextForKey(customPurpose.name),
                description = languagesHelper.getTextForKey(customPurpose.description),
                type = customPurpose.type,
                namespaces = customPurpose.namespaces
            )
        }

        // putAll overwrites, so a custom purpose with the same ID as an SDK purpose replaces it;
        // among custom purposes sharing an ID, associateBy keeps the last one.
        purposesById.putAll(customConsentItems.associateBy { it.id })

        return purposesById.mergeSpecialFeatures(configurationRepository.sdkConfig.specialFeatures)
    }

    fun buildVendors(
        availablePurposes: Map<String, InternalPurpose>,
        isTcfEnabled: Boolean,
        iabVendors: Collection<InternalVendor>,
        didomiVendors: Collection<InternalVendor>,
        customVendors: Collection<InternalVendor>
    ) : Map<String, InternalVendor> {

        val standardVendors = mutableMapOf<String, InternalVendor>()

        // With TCF enabled, IAB vendors that have a deletedDate are left out; with TCF disabled,
        // every IAB vendor is kept. filterPurposes runs on each kept vendor, and a later vendor
        // with an already-seen ID replaces the earlier one.
        iabVendors.filter { it.deletedDate == null || !isTcfEnabled }.forEach {
            it.filterPurposes(availablePurposes)
            standardVendors[it.id] = it
        }

        // The layering order is IAB vendors, then Didomi vendors merged with the flag set to true,
        // then the valid custom vendors merged with the flag set to false.
        val vendorsById = standardVendors.mergeVendors(availablePurposes, didomiVendors, true).toMutableMap()

        // Custom vendor IDs may carry an optional c: prefix. Vendors that fail the pattern are
        // dropped without a log entry, unlike invalid custom purposes.
        val validIdPattern = Pattern.compile("^(?:c:)?[A-Za-z\\d_-]+$")
        val validCustomVendors = customVendors.filter { validIdPattern.matcher(it.id).matches() }

        return vendorsById.mergeVendors(availablePurposes, validCustomVendors, false).toMutableMap()
    }

    fun resolveConsentItems(
        configurationRepository: ConfigRepository,
        availablePurposes: Map<String, InternalPurpose>,
        requiredVendors: Set<InternalVendor>
    ) : List<PublisherRestriction> {
        val resolver = VendorPurposeResolver(
            restrictions = configurationRepository.appConfig.app.vendors.iab.restrictions,
            iabConfig = configurationRepository.iabConfig,
            availablePurposes = availablePurposes,
            requiredVendors = requiredVendors
        )
        // resolve must run before results is read.
        resolver.resolve()
        return resolver.results
    }

    /**
     * Flags each purpose used by a required vendor. For example, an IAB vendor with purposeIds [a]
     * and legIntPurposeIds [b] sets isConsent and iabConsentRequired on a, and
     * isLegitimateInterest and iabLiRequired on b. Flags are only set to true here and never
     * cleared, so values from an earlier call stay. Purpose IDs missing from the map are skipped.
     */
    fun collectVendorPurposes(
        availablePurposes: Map<String, InternalPurpose>,
        requiredVendors: Set<InternalVendor>
    ) : Set<InternalPurpose> {
        var requiredPurposes = mutableSetOf<InternalPurpose>()

        requiredVendors.forEach { vendor ->
            val isIab = vendor.isIabVendor
            val isFirstParty = vendor.isFirstParty

            // Process purposes
            val purposes = vendor.purposeIds
                .filter { id -> availablePurposes.containsKey(id) }
                .mapNotNull { purposeId ->
                    availablePurposes[purposeId]?.apply {
                        isConsent = true
                        if (isIab) {
                            iabConsentRequired = true
                        }
                        if (isFirstParty) {
                            isFirstPartyConsent = true
                        }
                    }
                }
            requiredPurposes.addAll(purposes)

            // Process legitimate interest purposes
            val legIntPurposes = vendor.legIntPurposeIds
                .filter { id -> availablePurposes.containsKey(id) }
                .mapNotNull { purposeId ->
                    availablePurposes[purposeId]?.apply {
                        isLegitimateInterest = true
                        if (isIab) {
                            iabLiRequired = true
                        }
                        if (isFirstParty) {
                            isFirstPartyLi = true
                        }
                    }
                }
            requiredPurposes.addAll(legIntPurposes)

            // Process essential purposes
            val essentialPurposes = vendor.essentialPurposeIds
                .filter { id -> availablePurposes.containsKey(id) }
                .mapNotNull { purposeId ->
                    availablePurposes[purposeId]?.apply {
                        isEssential = true
                    }
                }
            requiredPurposes.addAll(essentialPurposes)

            // The set returned by enableSpecialFeatures replaces the accumulated set after each
            // vendor, so later vendors add to that result.
            requiredPurposes = requiredPurposes.enableSpecialFeatures(availablePurposes, vendor)
        }

        return requiredPurposes
    }

    fun collectFeatures(
        configurationRepository: ConfigRepository,
        requiredVendors: Set<InternalVendor>
    ) : Set<Feature> {
        // The LinkedHashSet removes feature IDs that repeat across vendors and keeps them in
        // first-seen order; IDs unknown to the IAB config are skipped.
        val ids = requiredVendors.flatMapTo(LinkedHashSet()) { vendor -> vendor.featureIds }

        return ids.mapNotNull { featureId ->
            configurationRepository.iabConfig.features[featureId]?.toFeature()
        }.toSet()
    }

    fun selectVendors(
        availableVendors: Map<String, InternalVendor>,
        allIABVendorsByDefault: Boolean,
        iabVendors: AppConfiguration.App.Vendors.IabVendors,
        didomiVendorsID: Set<String>,
        customVendors: Set<InternalVendor>
    ) : Set<InternalVendor> {
        val requiredVendors = mutableSetOf<InternalVendor>()

        // A non-null all flag in the app config takes precedence over allIABVendorsByDefault.
        // Example: with all null, a default of true and exclude [x], every available IAB vendor
        // except x is selected.
        val sendAllVendors = iabVendors.all ?: allIABVendorsByDefault
        if (sendAllVendors) {
            requiredVendors.addAll(
                availableVendors.values
                    .filter { it.isIabVendor }
                    .filter { !iabVendors.exclude.contains(it.id) && !iabVendors.exclude.contains(it.iabId) }
            )
        } else {
            // Without send-all, only the include list is used, resolved through findVendorById,
            // and exclusion checks only id, not iabId.
            requiredVendors.addAll(
                iabVendors.include
                    .mapNotNull { id -> availableVendors.findVendorById(id) }
                    .filter { !iabVendors.exclude.contains(it.id) }
            )
        }

        // Didomi and custom vendors are added by ID lookup regardless of the IAB exclude list; IDs
        // missing from the available map are dropped.
        requiredVendors.addAll(didomiVendorsID.mapNotNull { id -> availableVendors[id] })
        requiredVendors.addAll(customVendors.mapNotNull { vendor -> availableVendors[vendor.id] })

        return requiredVendors.toSet()
    }

    fun collectSpecialPurposes(
        configurationRepository: ConfigRepository,
        requiredVendors: Set<InternalVendor>
    ) : Set<SpecialPurpose> {
        // Works like collectFeatures: IDs are deduplicated in first-seen order and unknown IDs are
        // skipped.
        val specialPurposeIds = requiredVendors.flatMapTo(LinkedHashSet()) { it.specialPurposeIds }

        val requiredSpecialPurposes = mutableSetOf<SpecialPurpose>()
        specialPurposeIds.forEach { specialPurposeId ->
            configurationRepository.iabConfig.specialPurposes[specialPurposeId]
                ?.let { specialPurpose ->
                    requiredSpecialPurposes.add(specialPurpose.toSpecialPurpose())
                }
        }
        return requiredSpecialPurposes.toSet()
    }
}
