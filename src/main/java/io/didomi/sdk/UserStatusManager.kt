/*
 * Builds snapshots of the user's consent state from several repositories, and sorts a
 * caller-supplied status into enabled and disabled sets. getCurrentUserStatus turns required
 * purposes and vendors into per-item booleans using the status calculator. getUserStatus groups
 * IDs from the consent token, vendor repository and calculator through the private builders.
 * buildUserStatusSets checks a CurrentUserStatus and splits its matched purposes and vendors into
 * eight sets. All methods share one lazily read regulation; when it is NONE, most groupings use
 * the repository's full ID lists instead of the token.
 */
package io.didomi.sdk

import android.content.SharedPreferences

import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.CurrentUserStatus
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.UserStatus

/**
 * sharedPreferences is used only to read the stored consent string through the IAB storage
 * repository.
 */
internal class UserStatusManager @JvmOverloads constructor(
    val configurationRepository: ConfigRepository,
    private val additionalConsentRepository: GoogleConsentStorage,
    private val dcsRepository: DCSRepository,
    private val gppRepository: GppRepository,
    private val iabStorageRepository: IabStorageRepository,
    private val purposeStatusRepository: ConsentStatusCalculator,
    private val tokenRepository: TokenRepository,
    private val userRepository: UserIdStore,
    private val vendorRepository: VendorRepository,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Read once on first use, so a later change to the configuration's regulation is not seen by
     * this instance.
     */
    private val regulation: Regulation by lazy {
        configurationRepository.regulation
    }

    private val regulationIsNone: Boolean by lazy {
        regulation == Regulation.NONE
    }

    /**
     * Read again from shared preferences on every access, with no caching.
     */
    val storedIdentifier: String?
        get() = iabStorageRepository.readConsentString(sharedPreferences)

    /**
     * Each reference calls getConsentToken again, and getUserStatus and its builders reference it
     * many times per call.
     */
    private val consentToken: ConsentToken
        get() = tokenRepository.getConsentToken()

    private val additionalConsent: String?
        get() = additionalConsentRepository.getAdditionalConsentString()

    /**
     * Uses the live calculator statuses rather than the token, and covers only the required
     * purposes and vendors.
     */
    fun getCurrentUserStatus(): CurrentUserStatus {
        val currentUserPurposes = vendorRepository.getRequiredPurposes()
            .map {
                // In Kotlin `&&` binds tighter than `||`. Outside NONE, a purpose is disabled if
                // it is consent-based and its status is anything but ENABLE, or
                // legitimate-interest-based and its status is DISABLE. So a consent purpose with
                // unknown status is disabled, while a legitimate-interest-only purpose with
                // unknown status stays enabled.
                it.id to CurrentUserStatus.PurposeStatus(
                    it.id, !(regulation != Regulation.NONE &&
                            (it.isConsent && purposeStatusRepository.getPurposeConsentStatus(it.id) != ConsentStatus.ENABLE ||
                                    it.isLegitimateInterest && purposeStatusRepository.getPurposeStatusOrUnknown(it.id) == ConsentStatus.DISABLE))
                )
            }
            .toMap()

        // Keyed by the alternate ID when non-null, else by id. toMap keeps the last pair for a
        // repeated key. The rule mirrors the purpose rule, using the vendor consent and
        // legitimate-interest statuses.
        val currentUserVendors = vendorRepository.getRequiredVendors()
            .map {
                (it.didomiId ?: it.id) to CurrentUserStatus.VendorStatus(
                    it.didomiId ?: it.id, (regulation == Regulation.NONE ||
                            (!(VendorTypeChecks.usesConsent(it) && purposeStatusRepository.getVendorConsentStatus(it.id) != ConsentStatus.ENABLE) &&
                                    !(VendorTypeChecks.usesLegitimateInterest(it) && purposeStatusRepository.getLegIntVendorConsentStatus(it.id) == ConsentStatus.DISABLE)))
                )
            }
            .toMap()
        // Null values become empty strings, so every string in the result is non-null.
        return CurrentUserStatus(
            userRepository.userId,
            consentToken.formatCreated ?: "",
            consentToken.formatUpdated ?: "",
            storedIdentifier ?: "",
            additionalConsent ?: "",
            dcsRepository.dcsValue ?: "",
            gppRepository.getGppString() ?: "",
            regulation,
            currentUserPurposes,
            currentUserVendors
        )
    }

    /**
     * Returns null, after logging, when isDefaultStatus() is false or the regulation is NONE.
     * Otherwise the eight sets reflect only the enabled flags in the argument, not stored state.
     */
    fun buildUserStatusSets(currentUserStatus: CurrentUserStatus): StatusSets? {
        if (!currentUserStatus.isDefaultStatus()) {
            Log.e("currentUserStatus is not valid, user status not set")
            return null
        }
        if (regulationIsNone) {
            Log.e("Regulation is NONE, user status not set")
            return null
        }
        // LinkedHashSet keeps the order in which the repository returns purposes.
        val enabledConsentPurposes = LinkedHashSet<InternalPurpose>()
        val disabledConsentPurposes = LinkedHashSet<InternalPurpose>()
        val enabledLegitimateInterestPurposes = LinkedHashSet<InternalPurpose>()
        val disabledLegitimateInterestPurposes = LinkedHashSet<InternalPurpose>()
        // Map keys for which getPurposesByIds returns no purpose are left out of every set.
        vendorRepository.getPurposesByIds(currentUserStatus.purposes.keys).forEach { purpose ->
            currentUserStatus.purposes[purpose.id]?.apply {
                // The two checks are independent, so a purpose that is both
                // legitimate-interest-based and consent-based lands in one set of each kind.
                if (purpose.isLegitimateInterest) {
                    if (this.enabled) {
                        enabledLegitimateInterestPurposes.add(purpose)
                    } else {
                        disabledLegitimateInterestPurposes.add(purpose)
                    }
                }
                if (purpose.isConsent) {
                    if (this.enabled) {
                        enabledConsentPurposes.add(purpose)
                    } else {
                        disabledConsentPurposes.add(purpose)
                    }
                }
            }
        }
        val enabledConsentVendors = LinkedHashSet<InternalVendor>()
        val disabledConsentVendors = LinkedHashSet<InternalVendor>()
        val enabledLegitimateInterestVendors = LinkedHashSet<InternalVendor>()
        val disabledLegitimateInterestVendors = LinkedHashSet<InternalVendor>()
        // Only required vendors whose alternate ID is a key of the map are sorted, and the
        // vendor's id field is not consulted here.
        vendorRepository.getRequiredVendors().filter {
            currentUserStatus.vendors.keys.contains(it.didomiId)
        }.forEach { vendor ->
            currentUserStatus.vendors[vendor.didomiId]?.apply {
                // As with purposes, a vendor using both legal bases is added to one set of each
                // kind.
                if (VendorTypeChecks.usesLegitimateInterest(vendor)) {
                    if (this.enabled) enabledLegitimateInterestVendors.add(vendor)
                    else disabledLegitimateInterestVendors.add(vendor)
                }
                if (VendorTypeChecks.usesConsent(vendor)) {
                    if (this.enabled) enabledConsentVendors.add(vendor)
                    else disabledConsentVendors.add(vendor)
                }
            }
        }
        return StatusSets(
            enabledConsentPurposes,
            disabledConsentPurposes,
            enabledLegitimateInterestPurposes,
            disabledLegitimateInterestPurposes,
            enabledConsentVendors,
            disabledConsentVendors,
            enabledLegitimateInterestVendors,
            disabledLegitimateInterestVendors
        )
    }

    /**
     * Builds every ID grouping from the same essential-only vendor set. Most non-NONE groupings
     * come straight from the consent token, and the rest come from the private builders below.
     */
    fun getUserStatus(): UserStatus {
        // Build IDs
        val vendorIDsWithEssentialPurposesOnly =
            vendorRepository.getVendorIdsWithEssentialPurposesOnly()
        val vendorIDsWithoutDisclosedPurposes =
            vendorRepository.getVendorIdsWithoutPurposes()
        // Both builders receive the essential-only IDs, which always end up in their second Ids
        // argument.
        val globalLegitimateVendorStatusIDs = buildLegitimateVendorIds(vendorIDsWithEssentialPurposesOnly)
        val globalConsentVendorStatusIDs = buildConsentVendorIds(vendorIDsWithEssentialPurposesOnly)

        // Outside NONE, the token's disabled IDs are passed first and its enabled IDs second. The
        // other token-based groupings below use the same positional order.
        val enabledPurposeVendors =
            if (regulationIsNone) UserStatus.Ids(enabled = vendorRepository.getConsentPurposeIds())
            else UserStatus.Ids(
                consentToken.disabledPurposeIds,
                consentToken.enabledPurposeIds
            )

        val legitimateInterestPurposes: UserStatus.Ids = buildPurposeIds()

        // Holds the calculator's getEnabledPurposeIds result unchanged, and it is passed as the
        // fourth Purposes argument.
        val disabledPurposes = purposeStatusRepository.getEnabledPurposeIds()

        val disabledPurposeVendors =
            if (regulationIsNone) UserStatus.Ids(enabled = vendorRepository.getLegIntPurposeIds())
            else UserStatus.Ids(
                consentToken.disabledLegitimatePurposeIds,
                consentToken.enabledLegitimatePurposeIds
            )

        // Purposes and Vendors are built positionally, so reordering these variables changes which
        // field each grouping fills.
        val purposes = UserStatus.Purposes(
            legitimateInterestPurposes, enabledPurposeVendors, disabledPurposeVendors, disabledPurposes
        )

        val legitimateInterestTransparentVendors =
            if (regulationIsNone) UserStatus.Ids(enabled = vendorRepository.getConsentVendorIds())
            else UserStatus.Ids(
                consentToken.disabledVendorIds,
                consentToken.enabledVendorIds
            )

        // buildMergedIds treats its two Ids arguments symmetrically, so swapping them here would
        // not change the result.
        val legitimateInterestVendors = buildMergedIds(
            globalLegitimateVendorStatusIDs, globalConsentVendorStatusIDs, vendorIDsWithoutDisclosedPurposes
        )

        // Outside NONE, this reuses the builder output instead of reading the token again.
        val legitimateInterestEnabledVendors =
            if (regulationIsNone) UserStatus.Ids(enabled = vendorRepository.getConsentVendorIds()) else globalLegitimateVendorStatusIDs

        val legitimateInterestDisabledVendors =
            if (regulationIsNone) UserStatus.Ids(enabled = vendorRepository.getLegIntVendorIds()) else globalConsentVendorStatusIDs

        val disabledLegitimateInterestVendors =
            if (regulationIsNone) UserStatus.Ids(enabled = vendorRepository.getLegIntVendorIds())
            else UserStatus.Ids(
                consentToken.disabledLegitimateVendorIds,
                consentToken.enabledLegitimateVendorIds
            )

        val vendors = UserStatus.Vendors(
            legitimateInterestVendors, legitimateInterestEnabledVendors, legitimateInterestDisabledVendors,
            legitimateInterestTransparentVendors, disabledLegitimateInterestVendors
        )

        // Unlike getCurrentUserStatus, no GPP string is included, and the regulation is passed as
        // its value.
        return UserStatus(
            purposes, vendors,
            userRepository.userId,
            consentToken.formatCreated ?: "",
            consentToken.formatUpdated ?: "",
            storedIdentifier ?: "",
            additionalConsent ?: "",
            dcsRepository.dcsValue ?: "",
            regulation.value
        )
    }

    /**
     * Keeps the token's enabled legitimate-interest vendor IDs whose live status is still ENABLE,
     * then adds the essential-only vendors. For example, LI vendors {a,b,c}, token {a,b} with only
     * a ENABLE, and essential {e} give a second argument of {a,e} and a first argument of {b,c}.
     */
    private fun buildConsentVendorIds(
        vendorIDsWithEssentialPurposesOnly: Set<String>
    ): UserStatus.Ids {
        val vendorIDsWithEnabledPurposesOnly =
            consentToken.enabledLegitimateVendorIds
                .filter {
                    purposeStatusRepository.getLegIntVendorConsentStatus(it) == ConsentStatus.ENABLE
                }.toSet()

        val consentVendorsWithSomeDisabledPurposes =
            vendorIDsWithEnabledPurposesOnly + vendorIDsWithEssentialPurposesOnly

        val consentVendorsWithNoDisabledPurposes =
            vendorRepository.getLegIntVendorIds().subtract(consentVendorsWithSomeDisabledPurposes)

        return UserStatus.Ids(
            consentVendorsWithNoDisabledPurposes, consentVendorsWithSomeDisabledPurposes
        )
    }

    /**
     * Works the same way as buildConsentVendorIds, but uses the token's enabled vendor IDs, the
     * vendor consent status and the consent vendor list.
     */
    private fun buildLegitimateVendorIds(vendorIDsWithEssentialPurposesOnly: Set<String>): UserStatus.Ids {
        val vendorIDsWithEnabledPurposesOnly =
            consentToken.enabledVendorIds
                .filter {
                    purposeStatusRepository.getVendorConsentStatus(it) == ConsentStatus.ENABLE
                }
                .toSet()

        val legitimateVendorsWithSomeDisabledPurposes =
            vendorIDsWithEnabledPurposesOnly + vendorIDsWithEssentialPurposesOnly

        val legitimateVendorsWithNoDisabledPurposes =
            vendorRepository.getConsentVendorIds().subtract(legitimateVendorsWithSomeDisabledPurposes)

        return UserStatus.Ids(
            legitimateVendorsWithNoDisabledPurposes, legitimateVendorsWithSomeDisabledPurposes
        )
    }

    /**
     * Under NONE, every required vendor ID is reported as enabled.
     */
    private fun buildMergedIds(
        globalConsentVendorStatusIDs: UserStatus.Ids,
        globalLegitimateVendorStatusIDs: UserStatus.Ids,
        vendorsWithNoConsentNorLIPurposes: Set<String>
    ): UserStatus.Ids {
        if (regulationIsNone) return UserStatus.Ids(enabled = vendorRepository.getRequiredVendorIds())

        // Enabled in either status, disabled in neither, plus vendors without such purposes
        val legitimateInterestVendorsWithDisabledPurposes =
            globalConsentVendorStatusIDs.enabled.plus(globalLegitimateVendorStatusIDs.enabled)
                .subtract(globalConsentVendorStatusIDs.disabled)
                .subtract(globalLegitimateVendorStatusIDs.disabled)
                .plus(vendorsWithNoConsentNorLIPurposes)

        // Every consent or legitimate-interest vendor not placed in the second argument goes into
        // the first.
        val legitimateInterestVendorsWithNoDisabledPurposes =
            vendorRepository.getConsentVendorIds()
                .plus(vendorRepository.getLegIntVendorIds())
                .subtract(legitimateInterestVendorsWithDisabledPurposes)

        return UserStatus.Ids(
            legitimateInterestVendorsWithNoDisabledPurposes, legitimateInterestVendorsWithDisabledPurposes
        )
    }

    /**
     * Under NONE, every required purpose ID is reported as enabled.
     */
    private fun buildPurposeIds(): UserStatus.Ids {
        if (regulationIsNone) {
            return UserStatus.Ids(enabled = vendorRepository.getRequiredPurposeIds())
        }
        val essentialPurposes = purposeStatusRepository.getEnabledPurposeIds()

        // For example, required {p1,p2,p3}, calculator {p1} and token consent {p2} give a second
        // argument of {p1,p2} and a first argument of {p3}. Unlike the first argument, this union
        // is not limited to required purposes.
        val enabledPurposes =
            essentialPurposes.toSet()
                .plus(consentToken.enabledPurposeIds)
                .plus(consentToken.enabledLegitimatePurposeIds)

        return UserStatus.Ids(
            vendorRepository.getRequiredPurposeIds()
                .subtract(enabledPurposes),
            enabledPurposes
        )
    }
}
