/*
 * Turns each Unit signal from upstream into a SetIsAnyPokVendorMissing mutation, set by asking
 * GDPRManager whether any purpose in adPurposeIds lacks consent.
 */
package com.selvivex.ui.main

import com.selvivex.ui.GDPRManager
import com.selvivex.ui.adPurposeIds

import kotlinx.coroutines.flow.FlowCollector

class ControllerMap8Collector(
    private val downstream: FlowCollector<MainScreenViewModel.Mutation.SetIsAnyPokVendorMissing>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Consent is read again on every signal, so each mutation reflects the state at that
        // moment.
        downstream.emit(
            MainScreenViewModel.Mutation.SetIsAnyPokVendorMissing(
                GDPRManager.isAnyPurposeMissingConsent(adPurposeIds)
            )
        )
    }
}
