/*
 * Turns each map from upstream into a SetIsUserLoggedIn mutation whose value comes from a fresh
 * isUserLoggedIn call on the view model's pianoAbohubApi.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.FlowCollector

class ControllerMap7Collector(
    private val downstream: FlowCollector<MainScreenViewModel.Mutation.SetIsUserLoggedIn>,
    private val model: MainScreenViewModel
) : FlowCollector<Map<*, *>> {
    // The emitted value only triggers a fresh login check
    override suspend fun emit(value: Map<*, *>) {
        // The source is suspended until the downstream collector has taken this mutation.
        downstream.emit(
            MainScreenViewModel.Mutation.SetIsUserLoggedIn(
                model.pianoAbohubApi.isUserLoggedIn()
            )
        )
    }
}
