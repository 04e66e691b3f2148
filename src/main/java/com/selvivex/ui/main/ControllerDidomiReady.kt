/*
 * Bridges Didomi SDK callbacks into a coroutine channel: one listener turns ready and
 * consent-change events into Unit signals and is unregistered when the producer closes.
 */
package com.selvivex.ui.main

import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.ReadyEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends a signal whenever the SDK becomes ready or the consent changes.
internal suspend fun ProducerScope<Unit>.awaitDidomiReady() {
    val listener = object : EventListener() {
        override fun consentChanged(event: ConsentChangedEvent) {
            // trySend is used because the callback cannot suspend; a value the channel refuses is
            // dropped, not retried.
            trySend(Unit)
        }

        override fun ready(event: ReadyEvent) {
            trySend(Unit)
        }
    }

    Didomi.getInstance().addEventListener(listener)

    // Removing the same listener instance on close stops the SDK from calling into a closed
    // channel.
    awaitClose {
        Didomi.getInstance().removeEventListener(listener)
    }
}
