/*
 * Singleton relay that lets any component ask the bottom navigation to hide or open. Events go
 * through a shared flow with no replay, so only current collectors see them.
 */
package com.selvivex.util

import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class BottomNavManager {
    sealed class BottomNavEvent {
        object Hide : BottomNavEvent()
        object Open : BottomNavEvent()
    }

    /**
     * One buffered slot with DROP_OLDEST lets tryEmit succeed without suspending. If events pile
     * up faster than they are collected, the newest wins.
     */
    private val flowMutable = MutableSharedFlow<BottomNavEvent>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val bottomNavFlow get() = flowMutable.asSharedFlow()

    fun hideBottomNav() {
        flowMutable.tryEmit(BottomNavEvent.Hide)
    }

    fun openBottomNav() {
        flowMutable.tryEmit(BottomNavEvent.Open)
    }

}
