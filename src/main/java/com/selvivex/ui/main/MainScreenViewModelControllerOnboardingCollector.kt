/*
 * Wraps each Boolean from upstream in a SetIsOnboardingDone mutation and emits it to the
 * downstream collector.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerOnboardingCollector<T>(
    private val downstream: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsOnboardingDone>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Both true and false pass through unchanged into the mutation, and a non-Boolean value
        // fails this cast.
        val convertedValue = value as Boolean
        com.selvivex.ui.main.MainScreenViewModel.Mutation.SetIsOnboardingDone(convertedValue).let { downstream.emit(it) }
    }
}
