package io.didomi.sdk

import io.didomi.sdk.models.DeviceStorageDisclosures
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

/**
 * Returns false only if the vendor declares no purposes, special purposes, features, special features
 * and no data declaration; true otherwise.
 */
internal fun InternalVendor.hasNoDeclarations(): Boolean {
    return !(purposeIds.isEmpty()
            && legIntPurposeIds.isEmpty()
            && specialPurposeIds.isEmpty()
            && essentialPurposeIds.isEmpty()
            && featureIds.isEmpty()
            && specialFeatureIds.isEmpty()
            && dataDeclaration.isNullOrEmpty())
}

/**
 * Returns true if the vendor has only essential purposes and no consent or legitimate interest purposes.
 */
internal fun InternalVendor.isEssentialOnly(): Boolean {
    return purposeIds.isEmpty()
            && legIntPurposeIds.isEmpty()
            && essentialPurposeIds.isNotEmpty()
}

internal fun InternalVendor.hasSpecialFeature(purposeIabId: String): Boolean {
    return specialFeatureIds.contains(purposeIabId)
}

// Helper extension functions

internal fun Collection<InternalVendor>.sortByName(): List<InternalVendor> {
    // sortedWith is stable, so vendors whose names differ only by case keep their input order; a
    // new list is returned.
    return sortedWith(VendorNameComparator)
}

// Merge helper extension functions

/**
 * Finds a vendor by ID in the map. If not found, searches for an IAB vendor with matching iabId.
 */
internal fun Map<String, InternalVendor>.findVendorById(id: String?): InternalVendor? {
    // A direct key hit wins; otherwise a linear scan matches only IAB vendors by iabId.
    return get(id) ?: entries.firstOrNull { (_, vendor) ->
        vendor.isIabVendor && vendor.iabId == id
    }?.value
}

/**
 * Returns true if a vendor is found for this ID, directly or through its iabId.
 */
internal fun Map<String, InternalVendor>.containsVendor(id: String?): Boolean {
    return findVendorById(id) != null
}

/**
 * Merges namespace/metadata from another vendor into this vendor.
 */
internal fun InternalVendor.mergeVendorInto(vendor: InternalVendor, overrideVendorId: Boolean) {
    // Must run before the id override: without an iab2 namespace, the current id is kept as iabId.
    if (namespaces?.iab2 == null) {
        iabId = id
    }
    if (overrideVendorId) {
        id = vendor.id
    }
    namespace = vendor.namespace
    // Namespaces are replaced as a whole, not merged field by field.
    namespaces = vendor.namespaces
}

/**
 * Filters purposeIds and legIntPurposeIds to only include purposes available in the provided map.
 */
internal fun InternalVendor.filterPurposes(availablePurposes: Map<String, InternalPurpose>) {
    // Essential purposes are left untouched; both lists become new mutable lists.
    purposeIds = purposeIds.filter { availablePurposes.containsKey(it) }.toMutableList()
    legIntPurposeIds = legIntPurposeIds.filter { availablePurposes.containsKey(it) }.toMutableList()
}

/**
 * Applies device storage disclosures to the vendor.
 */
internal fun InternalVendor.applyDeviceStorageDisclosures(disclosures: DeviceStorageDisclosures?) {
    // The disclosure is marked complete even when disclosures is null.
    isDeviceStorageDisclosureComplete = true
    deviceStorageDisclosures = disclosures
}

/**
 * Returns true if the purpose is among the vendor's consent, legitimate interest or essential purposes.
 */
internal fun InternalVendor.hasPurpose(purposeId: String): Boolean {
    return purposeIds.contains(purposeId)
            || legIntPurposeIds.contains(purposeId)
            || essentialPurposeIds.contains(purposeId)
}

/**
 * Merges vendorsToMerge with the vendors of this map.
 * A vendor to merge whose iab2 namespace points to an existing IAB vendor is mapped to that IAB vendor.
 */
internal fun Map<String, InternalVendor>.mergeVendors(
        availablePurposes: Map<String, InternalPurpose>,
        vendorsToMerge: Collection<InternalVendor>,
        overrideVendorIds: Boolean
): Map<String, InternalVendor> {
    // Keys of this map left out of the result because their vendor was remapped to a merged entry.
    val ignoredIds = ArrayList<String>()
    val result: MutableMap<String, InternalVendor> = mutableMapOf()

    // Add vendors from vendorsToMerge
    vendorsToMerge.forEach { vendorToMerge ->
        val existingVendor = findIabMatch(vendorToMerge)
        if (existingVendor != null) {
            val existingIabId = existingVendor.iabId
            // Same id with an iabId: the IAB vendor is kept unmerged and this map's entry keyed by
            // its iabId is dropped.
            if (existingVendor.id == vendorToMerge.id && existingIabId != null) {
                ignoredIds.add(existingIabId)
            } else {
                ignoredIds.add(existingVendor.id)
                // Keyed by the id before mergeVendorInto, which may replace existingVendor.id; the
                // vendor from this map is mutated in place.
                result[existingVendor.id] = existingVendor
                existingVendor.mergeVendorInto(vendorToMerge, overrideVendorIds)
            }
            // The IAB vendor is also reachable under the merged vendor's id.
            result[vendorToMerge.id] = existingVendor
        } else {
            // Unmatched vendors keep only purposes present in availablePurposes.
            vendorToMerge.filterPurposes(availablePurposes)
            result[vendorToMerge.id] = vendorToMerge
        }
    }

    // Add vendors from this map whose ids were not ignored
    this.entries
        .forEach { (key, vendor) ->
            if (key !in ignoredIds) {
                // Runs after the merge loop, so a non-ignored key also used by vendorsToMerge
                // replaces the merged entry.
                result[key] = vendor
            }
        }

    return result
}

/**
 * Finds an existing IAB vendor that matches the given vendor's iab2 namespace.
 */
private fun Map<String, InternalVendor>.findIabMatch(otherVendor: InternalVendor): InternalVendor? {
    val namespaces = otherVendor.namespaces ?: return null
    val iab2 = namespaces.iab2 ?: return null
    val existingVendor = findVendorById(iab2)
    return if (existingVendor?.isIabVendor == true) {
        existingVendor
    } else {
        // Mutates the passed vendor: an iab2 pointing to no vendor or to a non-IAB one is cleared.
        namespaces.iab2 = null
        null
    }
}

/**
 * Returns a set of vendor IDs from the given collection.
 */
internal fun Collection<InternalVendor>?.toIdSet(): Set<String> {
    // A null collection gives an empty set; duplicate ids collapse.
    return this?.map { it.id }?.toSet() ?: emptySet()
}

/**
 * Finds a vendor in the collection that matches by ID or by IAB ID.
 */
internal fun Collection<InternalVendor>.findVendorByIdOrIabId(id: String): InternalVendor? {
    return firstOrNull { it.id == id || (it.isIabVendor && it.iabId == id) }
}

/**
 * Finds the first URL from the vendor's URLs matching any of the given language IDs.
 */
internal fun InternalVendor.findUrlForLanguages(primaryLanguageCode: String, secondaryLanguageCode: String, defaultAvailableLanguageCode: String): Vendor.Url? {
    val languages = arrayOf(primaryLanguageCode, secondaryLanguageCode, defaultAvailableLanguageCode)
    // Languages are tried in argument order; e.g. ("fr", "en") with only an "en" URL returns that
    // one. Null urls gives null.
    return languages.asSequence()
            .mapNotNull { locale -> urls?.firstOrNull { it.langId == locale } }
            .firstOrNull()
}

// Filter extension properties

/**
 * Returns true if the vendor has no purposes (consent, legitimate interest, or essential).
 */
internal val InternalVendor.isWithoutPurposes: Boolean
    get() = purposeIds.isEmpty()
            && legIntPurposeIds.isEmpty()
            && essentialPurposeIds.isEmpty()

/**
 * Returns true if the vendor has consent purposes.
 */
internal val InternalVendor.hasPurposes: Boolean
    get() = purposeIds.isNotEmpty()

/**
 * Returns true if the vendor is a Didomi vendor.
 */
internal val InternalVendor.isDidomiVendor: Boolean
    get() = namespace == "didomi"

/**
 * Returns true if the vendor has legitimate interest purposes.
 */
internal val InternalVendor.hasLegIntPurposes: Boolean
    get() = legIntPurposeIds.isNotEmpty()

/**
 * Returns true if the vendor has only legitimate interest purposes (no consent purposes).
 */
internal val InternalVendor.isLegIntOnly: Boolean
    get() = hasLegIntPurposes && hasPurposes.not()

/**
 * Returns true if the vendor is a first-party vendor.
 */
internal val InternalVendor.isFirstPartyVendor: Boolean
    get() = isFirstParty

/**
 * Returns true if the vendor uses device storage (cookies or non-cookie access).
 * Note: This does not check device storage disclosures.
 */
internal val InternalVendor.usesStorage: Boolean
    get() = cookieMaxAgeSeconds != null || usesNonCookieAccess

/**
 * Returns true if the vendor uses device storage OR declares device storage via disclosures.
 */
internal val InternalVendor.usesStorageOrDisclosure: Boolean
    get() = usesStorage || deviceStorageDisclosureUrl != null

/**
 * Returns a public Vendor facade from this internal model.
 */
internal fun InternalVendor.toVendor(): Vendor = Vendor(
    id = didomiId ?: id,
    name = name,
    namespaces = namespaces,
    privacyPolicyUrl = privacyPolicyUrl,
    purposeIds = purposeIds,
    legIntPurposeIds = legIntPurposeIds,
    featureIds = featureIds,
    flexiblePurposeIds = flexiblePurposeIds,
    specialFeatureIds = specialFeatureIds,
    specialPurposeIds = specialPurposeIds,
    urls = urls,
    isIabVendor = isIabVendor
)
