/*
 * Forwards app stop and start events to RefreshManager, which records the times and emits a
 * refresh signal on start.
 */
package com.selvivex.refresh

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver(private val refreshManager: RefreshManager) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        refreshManager.appEnteredBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        refreshManager.appEnteredForeground()
    }
}
