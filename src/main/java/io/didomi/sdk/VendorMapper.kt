/*
 * Converts nullable configuration vendor data into internal vendor models, replacing missing ids,
 * names, namespaces and id lists with empty values and converting retention data and URLs through
 * private helpers.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

fun ConfigVendor.toInternalVendor(): InternalVendor {
    // Surrounding whitespace is stripped from the name; a null name becomes empty.
    val trimmedName = name.orEmpty().trim()
    // Purpose id lists are copied into mutable lists; usesNonCookieAccess counts as true only when
    // explicitly true, and the vendor is marked first party only when its type string maps to
    // FIRST_PARTY.
    return InternalVendor(
        id.orEmpty(),
        trimmedName,
        privacyPolicyUrl,
        namespace.orEmpty(),
        namespaces?.toNamespaces(),
        (purposeIds ?: emptyList()).toMutableList(),
        (legIntPurposeIds ?: emptyList()).toMutableList(),
        iabId,
        flexiblePurposeIds ?: emptyList(),
        specialPurposeIds ?: emptyList(),
        featureIds ?: emptyList(),
        specialFeatureIds ?: emptyList(),
        cookieMaxAgeSeconds,
        usesNonCookieAccess == true,
        deviceStorageDisclosureUrl,
        dataDeclaration,
        dataRetention?.toVendorStorageInfo(),
        urls?.toVendorUrls(),
        didomiId,
        deletedDate,
        (essentialPurposeIds ?: emptyList()).toMutableList(),
        ConfigVendor.PartyType.fromValue(typeAsString) == ConfigVendor.PartyType.FIRST_PARTY
    )
}

private fun ConfigVendor.DataRetention.toVendorStorageInfo(): InternalVendor.DataRetention {
    return InternalVendor.DataRetention(stdRetention, purposes, specialPurposes)
}

private fun ConfigVendor.Url.toVendorUrl(): Vendor.Url {
    return Vendor.Url(langId, privacy, legIntClaim)
}

fun Collection<ConfigVendor>.toInternalVendors(): List<InternalVendor> {
    return map {
        it.toInternalVendor()
    }
}

private fun Collection<ConfigVendor.Url>.toVendorUrls(): List<Vendor.Url> {
    return map {
        it.toVendorUrl()
    }
}
