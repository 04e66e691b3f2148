/*
 * Once the Didomi SDK is ready, reports as a single mutation whether any ad purpose lacks consent,
 * then closes the channel.
 */
package com.selvivex.ui.main

import com.selvivex.ui.GDPRManager
import com.selvivex.ui.adPurposeIds
import io.didomi.sdk.Didomi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<MainScreenViewModel.Mutation>.sendIsAnyPokVendorMissing() {
    Didomi.getInstance().onReady {
        val anyPurposeMissingConsent = GDPRManager.isAnyPurposeMissingConsent(adPurposeIds)
        trySend(MainScreenViewModel.Mutation.SetIsAnyPokVendorMissing(anyPurposeMissingConsent))
        close()
    }
    // Suspends until the ready callback closes the channel; without it the producer could finish
    // before that callback sends.
    awaitClose()
}
