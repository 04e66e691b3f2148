/*
 * Exposes a Boolean flow as a flow of SetIsOnboardingDone mutations. Nothing runs until collect is
 * called, and then upstream is collected through a new converting collector.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerOnboardingFlow(
    private val upstream: Flow<Boolean>,
) : Flow<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsOnboardingDone> {
    override suspend fun collect(collector: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsOnboardingDone>) {
        // Each upstream value waits until the downstream mutation emit returns.
        upstream.collect(MainScreenViewModelControllerOnboardingCollector(collector))
    }
}
