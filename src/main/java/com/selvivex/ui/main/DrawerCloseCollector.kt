/*
 * Turns each Unit emission into the single Action.DrawerCloseClicked object for the wrapped
 * collector.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.Action
import kotlinx.coroutines.flow.FlowCollector

class DrawerCloseCollector(private val collector: FlowCollector<Action.DrawerCloseClicked>) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The same object is sent every time, so repeated emissions give repeated equal actions.
        collector.emit(Action.DrawerCloseClicked)
    }
}
