/*
 * Maps bottom-navigation events to main-screen effects. Each value is cast to a BottomNavEvent,
 * turned into the matching effect, and emitted downstream before the next value is taken.
 */
package com.selvivex.ui.main

import com.selvivex.util.BottomNavManager
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerBottomNavCollector<T>(
    private val downstream: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Effect>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val convertedValue = value as BottomNavManager.BottomNavEvent
        // This when is used as an expression, so it must cover every event case or the code will
        // not compile.
        when (convertedValue) {
            BottomNavManager.BottomNavEvent.Hide -> com.selvivex.ui.main.MainScreenViewModel.Effect.HideBottomNav
            BottomNavManager.BottomNavEvent.Open -> com.selvivex.ui.main.MainScreenViewModel.Effect.OpenBottomNav
        }.let { downstream.emit(it) }
    }
}
