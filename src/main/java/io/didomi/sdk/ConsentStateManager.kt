/*
 * Keeps the in-memory consent state as eight mutable sets: purposes and vendors, each split into
 * enabled and disabled, for both consent and legitimate interest. applyConsentToken seeds the sets
 * from a stored token once, and later calls are ignored until reset clears the flag and every set.
 * Between those calls, the add, enable, disable and reset methods edit the sets, moving an item
 * from one side of its pair to the other. One shared instance lives in the companion object, so
 * all callers read and change the same state.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

internal class ConsentStateManager {

    /**
     * The public sets are replaced wholesale by applyConsentToken and reset, so a reference held
     * from before either call goes stale.
     */
    var enabledPurposes: MutableSet<InternalPurpose> = mutableSetOf()

    var disabledPurposes: MutableSet<InternalPurpose> = mutableSetOf()

    var enabledLegitimatePurposes = mutableSetOf<InternalPurpose>()

    var disabledLegitimatePurposes = mutableSetOf<InternalPurpose>()

    var enabledVendors = mutableSetOf<InternalVendor>()

    var disabledVendors = mutableSetOf<InternalVendor>()

    var enabledLegitimateVendors = mutableSetOf<InternalVendor>()

    var disabledLegitimateVendors = mutableSetOf<InternalVendor>()

    /**
     * Set only by applyConsentToken and cleared only by reset, so a second token cannot overwrite
     * choices made since the first.
     */
    private var initialized = false

    fun applyConsentToken(
            consentToken: ConsentToken,
            requiredPurposes: Collection<InternalPurpose>,
            requiredLegIntPurposes: Collection<InternalPurpose>
    ) {
        if (initialized) {
            return
        }

        // Token purposes missing from requiredPurposes are dropped, whereas the vendor sets below
        // are copied from the token unfiltered.
        enabledPurposes = consentToken.enabledPurposes.values.filterPurposes(requiredPurposes)
        disabledPurposes = consentToken.disabledPurposes.values.filterPurposes(requiredPurposes)

        enabledVendors = consentToken.enabledVendors.values.toMutableSet()
        disabledVendors = consentToken.disabledVendors.values.toMutableSet()

        splitLegitimatePurposes(consentToken, requiredLegIntPurposes)

        enabledLegitimateVendors =
                consentToken.enabledLegitimateVendors.values.toMutableSet()

        disabledLegitimateVendors =
                consentToken.disabledLegitimateVendors.values.toMutableSet()

        initialized = true
    }

    /**
     * Example: required {A, B} with enabled {A} adds B to disabledPurposes, so a newly required
     * purpose starts as refused until enabled.
     */
    fun addRequiredConsentPurposes(requiredConsentPurposes: Set<InternalPurpose>) {
        // Add the new required purposes that are not already part of the enabled purposes
        // to the disabled purposes set so that the default is to disable those.
        requiredConsentPurposes.forEach { purpose ->
            if (!enabledPurposes.isPurposeInArray(purpose)) {
                disabledPurposes.add(purpose)
            }
        }
    }

    /**
     * The default is the opposite of addRequiredConsentPurposes: with required {A, B} and disabled
     * {A}, only B is added, to enabledLegitimatePurposes.
     */
    fun addRequiredLegIntPurposes(requiredLegIntPurposes: Set<InternalPurpose>) {
        // Add the new required purposes that are not already part of the disabled purposes
        // to the enabled purposes so that the default is to enable those.
        requiredLegIntPurposes.forEach { purpose ->
            if (!disabledLegitimatePurposes.isPurposeInArray(purpose)) {
                enabledLegitimatePurposes.add(purpose)
            }
        }
    }

    fun enablePurpose(purpose: InternalPurpose) {
        disabledPurposes.removePurpose(purpose)
        enabledPurposes.add(purpose)
    }

    fun disableLegitimatePurpose(purpose: InternalPurpose) {
        enabledLegitimatePurposes.removePurpose(purpose)
        disabledLegitimatePurposes.add(purpose)
    }

    /**
     * Leaves the purpose in neither set, so it is neither enabled nor disabled.
     */
    fun resetPurpose(purpose: InternalPurpose) {
        enabledPurposes.removePurpose(purpose)
        disabledPurposes.removePurpose(purpose)
    }

    fun disablePurpose(purpose: InternalPurpose) {
        enabledPurposes.removePurpose(purpose)
        disabledPurposes.add(purpose)
    }

    fun enableLegitimatePurpose(purpose: InternalPurpose) {
        disabledLegitimatePurposes.removePurpose(purpose)
        enabledLegitimatePurposes.add(purpose)
    }

    fun enableVendor(vendor: InternalVendor) {
        disabledVendors.remove(vendor)
        enabledVendors.add(vendor)
    }

    fun disableVendor(vendor: InternalVendor) {
        enabledVendors.remove(vendor)
        disabledVendors.add(vendor)
    }

    fun enableLegitimateVendor(vendor: InternalVendor) {
        disabledLegitimateVendors.remove(vendor)
        enabledLegitimateVendors.add(vendor)
    }

    fun disableLegitimateVendor(vendor: InternalVendor) {
        enabledLegitimateVendors.remove(vendor)
        disabledLegitimateVendors.add(vendor)
    }

    /**
     * Only the consent vendor sets are touched; the legitimate-interest vendor sets keep the
     * vendor.
     */
    fun removeVendor(vendor: InternalVendor) {
        enabledVendors.remove(vendor)
        disabledVendors.remove(vendor)
    }

    private fun splitLegitimatePurposes(
            consentToken: ConsentToken,
            legitimatePurposes: Collection<InternalPurpose>
    ) {
        // If the token doesn't contain legitimate interest choices, they should be all enabled
        if (consentToken.hasNoLegitimateChoices) {
            // With no legitimate choices in the token there is nothing refused, so every required
            // leg-int purpose starts enabled and the disabled set is emptied.
            enabledLegitimatePurposes = legitimatePurposes.toMutableSet()
            disabledLegitimatePurposes = mutableSetOf()
            return
        }

        val disabledLegIntPurposes = consentToken.disabledLegitimatePurposes.values

        // Otherwise we group legitimate interests accordingly
        val partition = legitimatePurposes.partition { purpose ->
            disabledLegIntPurposes.isPurposeInArray(purpose)
        }
        // partition puts matches first: required {P1, P2} with token-disabled {P2, P3} gives
        // disabled {P2} and enabled {P1}; P3 is dropped because it is not required.
        disabledLegitimatePurposes = partition.first.toMutableSet()
        enabledLegitimatePurposes = partition.second.toMutableSet()
    }

    private fun Collection<InternalPurpose>.filterPurposes(
            requiredPurposes: Collection<InternalPurpose>?
    ): MutableSet<InternalPurpose> =
            filter {
                // A null required list yields an empty set; otherwise a purpose is kept only when
                // it appears in the required list.
                requiredPurposes != null && requiredPurposes.isPurposeInArray(it)
            }.toMutableSet()

    companion object {
        // Shared by every caller, which is why applyConsentToken guards against re-initialising
        // it.
        val instance = ConsentStateManager()
    }

    /**
     * Must run before a new token can be applied, since applyConsentToken returns early while
     * initialized is true.
     */
    fun reset() {
        initialized = false
        enabledPurposes = mutableSetOf()
        disabledPurposes = mutableSetOf()
        enabledLegitimatePurposes = mutableSetOf()
        disabledLegitimatePurposes = mutableSetOf()
        enabledVendors = mutableSetOf()
        disabledVendors = mutableSetOf()
        enabledLegitimateVendors = mutableSetOf()
        disabledLegitimateVendors = mutableSetOf()
    }
}
