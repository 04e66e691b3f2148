/*
 * Relays drawer-open requests and drawer destination choices as one-off events, from callers to
 * collectors, through two shared flows. A caller invokes openDrawer or a navigate method, which
 * emits a singleton event without suspending, and whatever collects drawerFlow or navigationFlow
 * reacts to it. Events carry no data, and nothing is replayed to collectors that subscribe later.
 */
package com.selvivex.util

import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

@Singleton
class MainDrawerManager {

    /**
     * With no replay and one extra slot, tryEmit always succeeds: if a collector is slow, an
     * unread older event is replaced by the newest, and with no collector the event is simply
     * lost.
     */
    private val drawerFlowMutable = MutableSharedFlow<DrawerEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view, so only this class can emit events.
     */
    val drawerFlow: Flow<DrawerEvent>
        get() = drawerFlowMutable.asSharedFlow()

    fun openDrawer() {
        drawerFlowMutable.tryEmit(DrawerEvent.Open)
    }

    /**
     * Destinations picked from the drawer's fixed entries; the screen that hosts the navigation
     * collects them (same buffering as drawerFlow).
     */
    private val navigationFlowMutable = MutableSharedFlow<NavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val navigationFlow: Flow<NavigationEvent>
        get() = navigationFlowMutable.asSharedFlow()

    /**
     * Each method emits its matching event, and rateApp also goes through navigationFlow.
     */
    fun navigateToClub() { navigationFlowMutable.tryEmit(NavigationEvent.Club) }
    fun navigateToKLZTape() { navigationFlowMutable.tryEmit(NavigationEvent.KLZTape) }
    fun navigateToEpaper() { navigationFlowMutable.tryEmit(NavigationEvent.Epaper) }
    fun navigateToDigitaleTageBooks() { navigationFlowMutable.tryEmit(NavigationEvent.DigitaleTageBooks) }
    fun navigateToInfo() { navigationFlowMutable.tryEmit(NavigationEvent.Info) }
    fun navigateToSettings() { navigationFlowMutable.tryEmit(NavigationEvent.Settings) }
    fun navigateToFaq() { navigationFlowMutable.tryEmit(NavigationEvent.Faq) }
    fun navigateToWriteUs() { navigationFlowMutable.tryEmit(NavigationEvent.WriteUs) }
    fun navigateToLegal() { navigationFlowMutable.tryEmit(NavigationEvent.Legal) }
    fun navigateToAbo() { navigationFlowMutable.tryEmit(NavigationEvent.Abo) }
    fun rateApp() { navigationFlowMutable.tryEmit(NavigationEvent.RateApp) }
    fun navigateToLinkSaver() { navigationFlowMutable.tryEmit(NavigationEvent.LinkSaver) }

    sealed class DrawerEvent {
        object Open: DrawerEvent()
    }

    /**
     * Singleton objects, so collectors can match them with when and equality.
     */
    sealed class NavigationEvent {
        object Club : NavigationEvent()
        object KLZTape : NavigationEvent()
        object Epaper : NavigationEvent()
        object DigitaleTageBooks : NavigationEvent()
        object Info : NavigationEvent()
        object Settings : NavigationEvent()
        object Faq : NavigationEvent()
        object WriteUs : NavigationEvent()
        object Legal : NavigationEvent()
        object Abo : NavigationEvent()
        object RateApp : NavigationEvent()
        object LinkSaver : NavigationEvent()
    }
}
