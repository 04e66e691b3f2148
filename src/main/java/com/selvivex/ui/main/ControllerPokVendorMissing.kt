package com.selvivex.ui.main

import com.selvivex.ui.GDPRManager
import com.selvivex.ui.getAdPurposeIds
import io.didomi.sdk.Didomi
import kotlinx.coroutines.channels.ProducerScope

private suspend fun ProducerScope<MainScreenViewModel.Mutation>.sendIsAnyPokVendorMissing() {
    Didomi.getInstance().onReady {
        val anyPurposeMissingConsent = GDPRManager.isAnyPurposeMissingConsent(getAdPurposeIds())
        trySend(MainScreenViewModel.Mutation.SetIsAnyPokVendorMissing(anyPurposeMissingConsent))
        close()
    }
    // Suspends until the onReady callback closes the channel, so the flow ends after one result.
    awaitClose()
}
