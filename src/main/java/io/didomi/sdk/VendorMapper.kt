package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

fun VendorData.toInternalVendor(): InternalVendor {
    // A null name becomes an empty string, and surrounding whitespace is removed.
    val trimmedName = name.orEmpty().trim()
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
        VendorData.PartyType.fromValue(typeAsString) == VendorData.PartyType.FIRST_PARTY
    )
}

private fun VendorData.DataRetention.toVendorStorageInfo(): InternalVendor.StorageInfo {
    return InternalVendor.StorageInfo(stdRetention, purposes, specialPurposes)
}

private fun VendorData.Url.toVendorUrl(): Vendor.Url {
    return Vendor.Url(lang, privacy, legIntClaim)
}

fun Collection<VendorData>.toInternalVendors(): List<InternalVendor> {
    return map {
        it.toInternalVendor()
    }
}

private fun Collection<VendorData.Url>.toVendorUrls(): List<Vendor.Url> {
    return map {
        it.toVendorUrl()
    }
}
