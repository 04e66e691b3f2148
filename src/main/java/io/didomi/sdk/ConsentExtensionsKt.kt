package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentToken

internal fun ConsentStateManager.applyConsentToken(
    consentToken: ConsentToken,
    vendorRepository: VendorRepository
) {
    // Supplies the required purposes and vendors from the repository, so callers pass only the
    // token.
    applyConsentToken(consentToken, vendorRepository.getRequiredPurposes(), vendorRepository.getLegIntPurposes())
}

internal fun ConsentStateManager.isPurposeConsented(purposeId: String): Boolean =
    enabledPurposes.isPurposeIdInArray(purposeId)

/**
 * True if the purpose is granted either by consent or by legitimate interest.
 */
internal fun ConsentStateManager.isPurposeEnabledOrLegInt(purposeId: String): Boolean {
    return isPurposeConsented(purposeId) || isPurposeLegIntEnabled(purposeId)
}

private fun ConsentStateManager.isPurposeLegIntEnabled(purposeId: String): Boolean =
    enabledLegitimatePurposes.isPurposeIdInArray(purposeId)
