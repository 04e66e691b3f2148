/*
 * Extension helpers that derive consent and configuration values: purpose checks on the consent
 * state, cookie durations, the custom vendor set, notice button styles, the active regulation and
 * the TCF version. Every value is recomputed from its receiver on each access.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalVendor
import java.util.Date
import java.util.Locale

internal fun ConsentStateManager.applyConsentToken(
    consentToken: ConsentToken,
    vendorRepository: VendorRepository
) {
    // Uses the vendor repository's required and legitimate-interest purposes to fill in the member
    // overload's extra arguments.
    applyConsentToken(consentToken, vendorRepository.getRequiredPurposes(), vendorRepository.getLegIntPurposes())
}

internal fun ConsentStateManager.isPurposeConsented(purposeId: String): Boolean =
    enabledPurposes.isPurposeIdInArray(purposeId)

internal fun ConsentStateManager.isPurposeEnabledOrLegInt(purposeId: String): Boolean {
    // Consent is checked first; legitimate interest is checked only when the purpose is not
    // consented.
    return isPurposeConsented(purposeId) || isPurposeLegIntEnabled(purposeId)
}

private fun ConsentStateManager.isPurposeLegIntEnabled(purposeId: String): Boolean =
    enabledLegitimatePurposes.isPurposeIdInArray(purposeId)

// Falls back to 31622400 seconds (366 days) when the duration is missing or not positive
internal val AppConfiguration.App.cookieMaxAge: Long
    get() {
        // The duration may arrive as a number or as a string. A number is truncated by toLong, so
        // 3.9 becomes 3. Any other type gets the default.
        var cookieMaxAge = if (consentDuration is Number) {
            (consentDuration as Number).toLong()
        } else if (consentDuration is String) {
            (consentDuration as String).parseLongOrDefault(31622400L)
        } else {
            31622400L
        }

        // Catches parsed values that are zero or negative: 0 or -5 both become 31622400 seconds.
        if (cookieMaxAge <= 0) {
            cookieMaxAge = 31622400L
        }
        return cookieMaxAge
    }

// Falls back to -1 when the duration is missing or not positive
internal val AppConfiguration.App.cookieTimeout: Long
    get() {
        // Same shape as cookieMaxAge, with -1 as the fallback for every missing, non-numeric or
        // non-positive value.
        var cookieTimeout = if (deniedConsentDuration is Number) {
            (deniedConsentDuration as Number).toLong()
        } else if (deniedConsentDuration is String) {
            (deniedConsentDuration as String).parseLongOrDefault(
                -1L
            )
        } else {
            -1L
        }

        if (cookieTimeout <= 0) {
            cookieTimeout = -1L
        }
        return cookieTimeout
    }

internal val AppConfiguration.App.upperCaseLanguage: String get() {

    // Returns the country upper-cased with the English locale when the check passes, and "AA"
    // otherwise.
    return if (country.isValidEmail()) {
        country.uppercase(Locale.ENGLISH)
    } else {
        "AA"
    }
}

// Custom vendor ids are prefixed with "c:"
internal val AppConfiguration.App.Vendors.customVendors: Set<InternalVendor>
    get() = custom.map { vendor ->
        val id = vendor.id
        // Ids that already have the prefix are kept. Other vendors get the prefix, the "custom"
        // namespace, and their bare id as didomiId, so "123" becomes "c:123". A null id ends up as
        // "c:null". The final toSet drops duplicates that are equal.
        if (id != null && id.startsWith("c:")) {
            vendor.toInternalVendor()
        } else {
            (
                vendor.copy(
                    id = "c:${vendor.id}",
                    namespace = "custom",
                    didomiId = vendor.id
                )
            ).toInternalVendor()
        }
    }.toSet()

internal fun AppConfiguration.App.filterCustomPurposeIds(): List<String> {
    // Keeps essential purpose ids that match a declared custom purpose id. Order and duplicates
    // follow essentialPurposes.
    return this.essentialPurposes.filter { purposeId ->
        customPurposes.any { purposeId == it.id }
    }
}

internal fun AppConfiguration.Notice.isEnabledByConsent(): Boolean {
    // False when denyOptions or its cross flag is missing.
    return denyOptions?.cross ?: false
}

internal fun AppConfiguration.Notice.isOptedIn(): Boolean {
    // An explicit link setting in denyOptions wins. Without one, the notice counts as opted in
    // only for an "optin" type with denyAsLink set.
    return denyOptions?.link ?: (denyAsLink && type == "optin")
}

/**
 * Both the app flag and the feature flag must be true.
 */
internal val AppConfiguration.isTCFEnabled: Boolean
    get() = app.enableMultipleStorage && featureFlags.testMultipleStorage

internal val AppConfiguration.isGdprWithSdkConsent: Boolean
    get() = currentRegulation == Regulation.GDPR && app.vendors.iab.enabled && app.vendors.iab.cmpIdResolved

internal val AppConfiguration.Notice.position: AppConfiguration.Notice.Position
    get() = AppConfiguration.Notice.Position.fromValue(positionAsString)

internal val AppConfiguration.currentRegulation: Regulation
    get() = when {
        // Branches are tried in order and the first match wins. The name "CCPA" counts only when a
        // ccpa block is present; otherwise it falls through, like any unknown or empty name, and
        // ends in GDPR.
        this.regulation.regulationName == Regulation.CCPA.value && this.regulation.ccpa != null -> Regulation.CCPA
        this.regulation.regulationName == Regulation.CPA.value -> Regulation.CPA
        this.regulation.regulationName == Regulation.CPRA.value -> Regulation.CPRA
        this.regulation.regulationName == Regulation.CTDPA.value -> Regulation.CTDPA
        this.regulation.regulationName == Regulation.DPDPA.value -> Regulation.DPDPA
        this.regulation.regulationName == Regulation.FDBR.value -> Regulation.FDBR
        this.regulation.regulationName == Regulation.ICDPA.value -> Regulation.ICDPA
        this.regulation.regulationName == Regulation.MCDPA.value -> Regulation.MCDPA
        this.regulation.regulationName == Regulation.NHPA.value -> Regulation.NHPA
        this.regulation.regulationName == Regulation.NJDPA.value -> Regulation.NJDPA
        this.regulation.regulationName == Regulation.NONE.value -> Regulation.NONE
        this.regulation.regulationName == Regulation.OCPA.value -> Regulation.OCPA
        this.regulation.regulationName == Regulation.TDPSA.value -> Regulation.TDPSA
        this.regulation.regulationName == Regulation.UCPA.value -> Regulation.UCPA
        this.regulation.regulationName == Regulation.VCDPA.value -> Regulation.VCDPA
        else -> Regulation.GDPR
    }

/**
 * A missing restriction type is passed as an empty string, and fromValue decides what that maps
 * to.
 */
internal val AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.purposeType: AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.RestrictionType?
    get() = AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.RestrictionType.fromValue(restrictionType ?: "")

/**
 * Explicit deny options decide first. Otherwise an opt-in notice whose deny action is not a link
 * gets a primary or secondary style depending on denyAsPrimary. Every other case gets NONE.
 */
internal val AppConfiguration.Notice.legalBasis: AppConfiguration.Theme.ButtonStyle
    get() = denyOptions?.toLegalBasis ?:
    if (this.type == "optin" && !this.denyAsLink) {
        if (this.denyAsPrimary) {
            AppConfiguration.Theme.ButtonStyle.PRIMARY
        } else {
            AppConfiguration.Theme.ButtonStyle.SECONDARY
        }
    } else {
        AppConfiguration.Theme.ButtonStyle.NONE
    }

internal val AppConfiguration.Notice.DenyOptions.toLegalBasis: AppConfiguration.Theme.ButtonStyle
    get() = AppConfiguration.Theme.ButtonStyle.fromValue(buttonAsString)

internal val AppConfiguration.Theme.legalBasisLabel: String
    get() = ColorParser.getContrastColor(color)

internal val AppConfiguration.User.ignoreConsentBeforeDate: Date?
    get() = ignoreConsentBeforeAsString?.takeIf { it.isNotBlank() }?.let {
        val date = DateFormatter.parse(it)
        if (DateFormatter.isValid(date)) date else null
    }

internal val AppConfiguration.consentDuration: Int
    get() = (app.cookieMaxAge / 86400).toInt()

internal val AppConfiguration.tcfVersion: String?
    get() {
        // No TCF version unless GDPR applies with IAB vendors enabled and a resolved CMP id.
        if(!isGdprWithSdkConsent){
            return null
        }
        // A missing minor version is reported as "2.2".
        if (app.vendors.iab.minorVersion == null) {
            return "2.2"
        }
        // For example, major 2 with minor 3 gives "2.3" and major 3 with minor 0 gives "3.0",
        // while major 2 with minor 1 falls through to "2".
        if(app.vendors.iab.majorVersion > 2 || app.vendors.iab.minorVersion!! >= 2){
            return "${app.vendors.iab.majorVersion}.${app.vendors.iab.minorVersion}"
        }
        return "2"
    }
