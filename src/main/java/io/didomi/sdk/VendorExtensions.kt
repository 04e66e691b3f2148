/*
 * Adds VendorRepository queries linking purposes and purpose categories to vendors, plus a step
 * that copies Google's purposes onto Facebook. The all-vendors query reads getVendors(false); the
 * other purpose queries read getRequiredVendors() and drop first-party vendors.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory

fun VendorRepository.getAllVendorsForPurpose(purpose: InternalPurpose): List<InternalVendor> {
    // Example: a special feature with a blank iabId falls to the else branch and is matched by its
    // purpose ID instead.
    return if (purpose.isSpecialFeature && !purpose.iabId.isNullOrBlank()) {
        getVendors(false).filter { it.hasSpecialFeature(purpose.iabId) }
    } else {
        getVendors(false).filter { it.hasPurpose(purpose.id) }
    }
}

@JvmName("getVendorsByCategory")
fun VendorRepository.getVendorsByCategory(category: PurposeCategory): Set<InternalVendor> =
    category.children
        .filter { it.getPurposeType() == PurposeCategory.Type.Purpose }
        .mapNotNull { purposes[it.purposeId] }
        .map { getAllVendorsForPurpose(it) }
        .flatten()
        .toSet()

@JvmName("syncFacebookPurposes")
fun VendorRepository.syncFacebookPurposes(requiredVendors: Set<InternalVendor>) {
    val facebook = getVendorById("facebook")
    val facebookIsDidomi = facebook?.let {
        it.isDidomiVendor
    } ?: false

    // If Facebook is present in the vendors list AND
    // Facebook is a Didomi vendor AND
    // Facebook is one of the required vendors
    if (facebook?.takeIf { facebookIsDidomi && requiredVendors.contains(it) } != null) {
        // Use the same purposes as the Google vendor
        findGoogleVendor(vendorsById.values.toSet())?.let {
            // Google must here be an IAB vendor among all vendors in vendorsById, not the default
            // getVendors() list; the purpose lists are copied so Facebook holds its own.
            facebook.purposeIds = it.purposeIds.toMutableList()
            facebook.legIntPurposeIds = it.legIntPurposeIds.toMutableList()
        }
    }
}

@JvmName("hasGoogleVendor")
fun VendorRepository.hasGoogleVendor(): Boolean =
    findGoogleVendor() != null

@JvmName("getVendorsForPurpose")
fun VendorRepository.getVendorsForPurpose(purpose: InternalPurpose): List<InternalVendor> {
    return if (purpose.isSpecialFeature && !purpose.iabId.isNullOrBlank()) {
        getRequiredVendors().filter {
            !it.isFirstParty && it.hasSpecialFeature(purpose.iabId)
        }
    } else {
        getRequiredVendors().filter {
            !it.isFirstParty && it.purposeIds.contains(purpose.id)
        }
    }
}

@JvmName("getLegIntVendorsForPurpose")
fun VendorRepository.getLegIntVendorsForPurpose(purpose: InternalPurpose): List<InternalVendor> {
    return getRequiredVendors().filter {
        !it.isFirstParty && it.legIntPurposeIds.contains(purpose.id)
    }
}

private fun VendorRepository.findGoogleVendor(
    vendorsList: Set<InternalVendor> = getVendors()
) =
    getVendorById("google")?.takeIf { it.isIabVendor && vendorsList.contains(it) }
