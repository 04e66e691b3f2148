/*
 * Presents a flow of drawer item actions as a flow of Action.OnDrawerAction, adding no buffering
 * and no extra coroutine.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.drawer.DrawerAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DrawerActionFlow(private val source: Flow<DrawerAdapter.DrawerItemAction>) : Flow<Action.OnDrawerAction> {
    override suspend fun collect(collector: FlowCollector<Action.OnDrawerAction>) {
        // Collection is cold: each collect call subscribes to the source anew, and every item
        // reaches the caller through a fresh DrawerActionCollector.
        source.collect(DrawerActionCollector(collector))
    }
}
