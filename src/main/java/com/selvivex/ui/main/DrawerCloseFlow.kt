/*
 * Maps a Unit flow to a flow of Action.DrawerCloseClicked, one action per source emission, through
 * DrawerCloseCollector.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DrawerCloseFlow(private val source: Flow<Unit>) : Flow<Action.DrawerCloseClicked> {
    override suspend fun collect(collector: FlowCollector<Action.DrawerCloseClicked>) {
        // Each collect call starts a fresh collection of the source.
        source.collect(DrawerCloseCollector(collector))
    }
}
