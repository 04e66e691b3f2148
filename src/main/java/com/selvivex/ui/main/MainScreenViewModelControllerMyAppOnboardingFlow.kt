/*
 * Exposes a Boolean flow as a flow of SetIsMyAppOnboardingDone mutations and converts lazily. Each
 * collect call collects upstream once through a new converting collector.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerMyAppOnboardingFlow(
    private val upstream: Flow<Boolean>,
) : Flow<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsMyAppOnboardingDone> {
    override suspend fun collect(collector: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsMyAppOnboardingDone>) {
        // This returns when upstream completes, and exceptions from either side propagate out of
        // collect.
        upstream.collect(MainScreenViewModelControllerMyAppOnboardingCollector(collector))
    }
}
