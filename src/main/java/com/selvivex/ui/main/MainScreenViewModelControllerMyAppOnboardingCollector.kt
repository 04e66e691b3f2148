/*
 * Wraps each Boolean from upstream in a SetIsMyAppOnboardingDone mutation and passes it to the
 * downstream collector.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerMyAppOnboardingCollector<T>(
    private val downstream: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsMyAppOnboardingDone>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Booleans, and any other type fails this cast.
        val convertedValue = value as Boolean
        com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsMyAppOnboardingDone(convertedValue).let { downstream.emit(it) }
    }
}
