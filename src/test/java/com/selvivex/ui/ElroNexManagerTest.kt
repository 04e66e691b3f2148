/*
 * Subscribes the push manager to every topic the local push server offers. It checks the result
 * three ways: as an event on eventObservable, in topicSubscriptions, and at the server under the
 * manager's subscription id. The event collector starts before any subscribe call, so a result
 * sent during subscribing is not missed.
 */
package com.selvivex.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PushServer

@RunWith(RobolectricTestRunner::class)
class ElroNexManagerTest {

    @Test
    fun subscribingAllChannelTopicsReportsTheSubscriptionResult() = runBlocking {
        val server = PushServer.start()
        val manager = ElroNexManager(ApplicationProvider.getApplicationContext<Application>())
        val topics = manager.availableTopicsSus()
        val allIds = topics.map { it.id }.toSet()
        assertTrue(allIds.isNotEmpty())

        // The 30 s bound stops a missing event from hanging the test.
        withTimeout(30_000) {
            // what KlzApp collects and forwards to tracker.trackPushChannels
            val last = async {
                // Any result that lists fewer topics than all of them is skipped; the wait ends at
                // the first one that lists all of them.
                manager.eventObservable
                    .filterIsInstance<ElroNexManager.ElroNexEvent.TopicSubscriptionResult>()
                    .first { it.subscribedTopics.toSet() == allIds }
            }
            // runBlocking runs every coroutine here on one thread, so yield lets the async
            // collector start collecting before subscribing begins.
            yield()
            // as PushSelectionViewModel and MainScreenViewModel.subscribeAllChannels do
            if (!manager.getInstance().isSubscribed()) manager.getInstance().subscribe()
            topics.forEach { manager.getInstance().addSubscriptionTopic(it.id) }
            assertEquals(allIds, last.await().subscribedTopics.toSet())
        }
        assertEquals(allIds, manager.topicSubscriptions.toSet())
        // The server may record the subscription after the client event, so this waits up to 30 s
        // for it.
        assertTrue(server.awaitSubscription(allIds, 30_000))
        assertTrue(manager.getSubscriptionId() in server.subscriptions().keys)
    }
}
