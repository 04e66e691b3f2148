/*
 * Relays a start site chosen in an in-app message to whoever collects fiamFlow; with no replay, a
 * site emitted while no collector is active is lost.
 */
package com.selvivex.ui.inappmessaging

import com.selvivex.ui.main.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object FiamManager {

    private val mutableFiamFlow = MutableSharedFlow<MainActivity.StartSite>(
        replay = 0,
        extraBufferCapacity = 1 // otherwise "tryEmit" wouldn't work
    )
    val fiamFlow: Flow<MainActivity.StartSite> = mutableFiamFlow.asSharedFlow()

    fun startSite(site: MainActivity.StartSite) {
        mutableFiamFlow.tryEmit(site)
    }
}
