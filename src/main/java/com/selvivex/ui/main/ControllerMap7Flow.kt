/*
 * Maps each map from the source to a SetIsUserLoggedIn mutation through ControllerMap7Collector,
 * which is handed the view model that answers the login check.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControllerMap7Flow(
    private val source: Flow<Map<*, *>>,
    private val model: MainScreenViewModel
) : Flow<MainScreenViewModel.Mutation.SetIsUserLoggedIn> {
    override suspend fun collect(collector: FlowCollector<MainScreenViewModel.Mutation.SetIsUserLoggedIn>) {
        source.collect(ControllerMap7Collector(collector, model))
    }
}
