/*
 * Adapts drawer item actions into view model actions. Each DrawerItemAction is wrapped in
 * Action.OnDrawerAction and handed straight to the wrapped collector, in the caller's coroutine.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.drawer.DrawerAdapter
import kotlinx.coroutines.flow.FlowCollector

class DrawerActionCollector(private val collector: FlowCollector<Action.OnDrawerAction>) :
    FlowCollector<DrawerAdapter.DrawerItemAction> {
    override suspend fun emit(value: DrawerAdapter.DrawerItemAction) {
        // The wrapped collector suspends this call, so back-pressure from it reaches the source.
        collector.emit(Action.OnDrawerAction(value))
    }
}
