package com.selvivex.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.elronex.ChannelTopic
import com.elronex.ElroNex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The app's side of the ElroNex push SDK: its topics, subscription and tracking, and the SDK's
 * callbacks as one stream of [ElroNexEvent]s (opened notifications, changed topic subscriptions).
 */
class ElroNexManager(private val context: Context) {

    sealed class ElroNexEvent {
        /** A push notification the user opened, with its url and the intent it was opened with. */
        data class OnOpened(val url: String, val intent: Intent) : ElroNexEvent()

        /** The topics the subscription follows after a change. */
        data class TopicSubscriptionResult(val subscribedTopics: List<String>) : ElroNexEvent()
    }

    private val elroNex: ElroNex = ElroNex.getInstance(context)

    private val events = MutableSharedFlow<ElroNexEvent>(extraBufferCapacity = 64)
    private val subscribed = MutableStateFlow(elroNex.subscriptionTopics.toSet())

    val eventObservable: Flow<ElroNexEvent> = events.asSharedFlow()

    /** The subscribed topic ids, now and after every change. */
    val subscribedTopics: Flow<Set<String>> = subscribed.asStateFlow()

    val topicSubscriptions: List<String>
        get() = elroNex.subscriptionTopics.toList()

    init {
        elroNex.addTopicsChangedListener { topics ->
            subscribed.value = topics.toSet()
            events.tryEmit(ElroNexEvent.TopicSubscriptionResult(topics.toList()))
        }
        elroNex.addNotificationOpenedListener { result ->
            events.tryEmit(ElroNexEvent.OnOpened(result.notification.url.orEmpty(), result.intent))
        }
    }

    fun getInstance(): ElroNex = elroNex

    fun getSubscriptionId(): String? = elroNex.getSubscriptionId(context)

    fun trackEvent(event: String) = elroNex.trackEvent(event)

    fun trackPageView(url: String) = elroNex.trackPageView(url)

    fun showTopicsDialog(activity: Activity) = elroNex.showTopicsDialog(activity)

    /** Hands the channel's topics to [callback] once the SDK has them. */
    fun availableTopics(callback: (Set<ChannelTopic>) -> Unit) = elroNex.getAvailableTopics { callback(it) }

    suspend fun availableTopicsSus(): Set<ChannelTopic> = suspendCancellableCoroutine { continuation ->
        elroNex.getAvailableTopics { continuation.resume(it) }
    }
}
