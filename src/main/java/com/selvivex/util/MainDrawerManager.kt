package com.selvivex.util

import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

@Singleton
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
