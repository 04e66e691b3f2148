/*
 * Wraps a flow of bottom-navigation events as a flow of main-screen effects. Nothing is read until
 * collect is called, and each collect call starts a new upstream collection with its own
 * converting collector.
 */
package com.selvivex.ui.main

import com.selvivex.util.BottomNavManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerBottomNavFlow(
    private val upstream: Flow<BottomNavManager.BottomNavEvent>,
) : Flow<com.selvivex.ui.main.MainScreenViewModel.Effect> {
    override suspend fun collect(collector: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Effect>) {
        // Upstream waits on each event until the downstream effect emit returns.
        upstream.collect(
            MainScreenViewModelControllerBottomNavCollector(
                collector,
            ),
        )
    }
}
