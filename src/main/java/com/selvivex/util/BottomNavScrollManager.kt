/*
 * Process-wide flow that announces which bottom-navigation item id was tapped again. It keeps no
 * replay, and if emissions outpace collectors only the newest unread id is buffered.
 */
package com.selvivex.util

import androidx.annotation.IdRes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object BottomNavScrollManager {
    private val mutableScrollFlow = MutableSharedFlow<Int>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val scrollFlow get() = mutableScrollFlow.asSharedFlow()

    /**
     * With DROP_OLDEST the returned tryEmit result is always true.
     */
    fun onBottomNavReClick(@IdRes id: Int) = mutableScrollFlow.tryEmit(id)
}
