package com.selvivex.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

class MainDrawerManager {

    /**
     * With no replay and one drop-oldest slot, tryEmit never fails, but events emitted while
     * nothing collects are lost.
     */
    private val drawerFlowMuatble = MutableSharedFlow<DrawerEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val drawerFlow: Flow<DrawerEvent>
        get() = drawerFlowMuatble.asSharedFlow()

    fun openDrawer() {
        drawerFlowMuatble.tryEmit(DrawerEvent.Open)
    }

    sealed class DrawerEvent {
        object Open: DrawerEvent()
    }
}
