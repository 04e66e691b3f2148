/*
 * Collects consent and UI tracking events, drops the sampled ones and posts the rest to the events
 * endpoint, with at most one request in flight at a time. While a request is running, new events
 * wait in pendingEvents. Otherwise they join queuedEvents, and the whole queue is posted as one
 * batch. The two response handlers clear isSending. On success the queue is dropped, pending
 * events are promoted and the next batch goes out. On failure the pending events join the kept
 * queue until the next event or connectivity change. When the DCS repository needs a signature,
 * sentCallback updates it before delegating to failedCallback.
 */
package io.didomi.sdk.apiEvents

import com.google.gson.Gson
import io.didomi.sdk.ConfigRepository
import io.didomi.sdk.ConnectivityListener
import io.didomi.sdk.ConnectivityMonitor
import io.didomi.sdk.DCSRepository
import io.didomi.sdk.HttpClient
import io.didomi.sdk.JsonResponseHandler
import io.didomi.sdk.Log
import io.didomi.sdk.RequiredIds
import io.didomi.sdk.SdkEnvironment
import io.didomi.sdk.UserRating
import io.didomi.sdk.VendorRepository
import io.didomi.sdk.isEventSampled
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A repository in charge of sending api events
 */
internal class ApiEventsRepository(
    private val apiEventsFactory: ApiEventFactory,
    private val configurationRepository: ConfigRepository,
    private val connectivityHelper: ConnectivityMonitor,
    private val contextHelper: SdkEnvironment,
    private val dcsRepository: DCSRepository,
    private val vendorRepository: VendorRepository,
    private val httpRequestHelper: HttpClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : ConnectivityListener {

    /**
     * One serialiser reused for every request body built in sendEvents.
     */
    private val gson = Gson()

    /**
     * Holds events created while a batch is in flight; they reach queuedEvents only after that
     * request answers or the connection changes.
     */
    private val pendingEvents = CopyOnWriteArrayList<UserRating>()
    /**
     * Holds events waiting for or inside the current request. It keeps its contents after a failed
     * or offline attempt, so the next post retries them together with newer events.
     */
    private val queuedEvents = CopyOnWriteArrayList<UserRating>()

    /**
     * Records the types already tracked by this instance. Every track method except
     * trackConsentGiven checks it, so each of those types is tracked at most once.
     */
    private val sentEventTypes = CopyOnWriteArraySet<ApiEventType>()

    /**
     * True from the moment a batch is posted until a handler answers. sendOrQueue and
     * onConnectionChanged read it under the repository lock, and failedCallback writes it under
     * that same lock.
     */
    private var isSending = false

    /**
     * Used only when selectCallback finds signed DCS data. handleResponses is the success path and
     * handleResponse is the failure path.
     */
    private val sentCallback = object : JsonResponseHandler {
        @Synchronized
        override fun handleResponses(vararg jsonObjects: JSONObject) {
            // The DCS repository takes the server's answer before the queue advances.
            dcsRepository.updateFromResponse(*jsonObjects)

            // Then handle the responses as without signature
            failedCallback.handleResponses(*jsonObjects)
        }

        @Synchronized
        override fun handleResponse(jsonObject: JSONObject?) {
            // The DCS repository is told the signed post failed before the events are kept for a
            // retry.
            dcsRepository.handleSignatureFailure()

            // Then handle the failure as without signature
            failedCallback.handleResponse(jsonObject)
        }
    }

    private val failedCallback = object : JsonResponseHandler {
        // Success path. The order matters: the sent batch is cleared before pending events are
        // moved in, otherwise those unsent pending events would be dropped with it.
        override fun handleResponses(vararg jsonObjects: JSONObject) = synchronized(this@ApiEventsRepository) {
            // We are not sending anymore and can move to pending events
            isSending = false

            Log.i("API events sent")
            clearQueued()
            movePendingToQueue()
            sendQueuedEvents()
        }

        // Failure path, also called directly by sendOrQueue with null when offline. Queued events
        // are kept and pending ones are appended. Nothing is resent until the next sendOrQueue or
        // connectivity change.
        override fun handleResponse(jsonObject: JSONObject?) = synchronized(this@ApiEventsRepository) {
            // We are not sending anymore and can move to pending events
            isSending = false

            Log.i("API events queued because previous sending failed")
            movePendingToQueue()
        }
    }

    /**
     * Read once, on the first trackConsentAsked that passes its check; later changes to the
     * required ids are not seen.
     */
    private val consentConfig: RequiredIds by lazy {
        vendorRepository.getRequiredIds()
    }

    /**
     * Computed once from the configuration's regulation value and sent with the consent-asked
     * parameters.
     */
    val apiKey: String by lazy {
        configurationRepository.regulation.value
    }

    init {
        // Registering here lets a connectivity change flush events left queued by an offline or
        // failed attempt.
        connectivityHelper.addListener(this)
    }

    fun trackConsentAsked() {
        val type = ApiEventType.CONSENT_ASKED
        // The type is marked after sendOrQueue even when the event was only queued or was sampled
        // out, so it is never created again by this instance.
        if (!sentEventTypes.contains(type)) {
            val parameters = ConsentAskedApiEventParameters(
                consentConfig.consentPurposes,
                consentConfig.legIntPurposes,
                consentConfig.consentVendors,
                consentConfig.legIntVendors,
                apiKey
            )
            sendOrQueue(apiEventsFactory.createApiEvent(type, parameters))
            sentEventTypes.add(type)
        }
    }

    fun trackPageView() {
        val type = ApiEventType.PAGE_VIEW
        if (!sentEventTypes.contains(type)) {
            sendOrQueue(apiEventsFactory.createApiEvent(type, null))
            sentEventTypes.add(type)
        }
    }

    /**
     * Track the acknowledgment of the synchronisation
     * @return true if the event is sent, false otherwise
     */
    fun trackSyncAcknowledged(): Boolean {
        // Unlike the other one-shot methods, this marks the type before sending. It returns true
        // only when this call started a request, and false when the event was sampled out, kept
        // pending, held offline or already tracked.
        val type = ApiEventType.SYNC_ACKNOWLEDGED
        if (!sentEventTypes.contains(type)) {
            val event = apiEventsFactory.createApiEvent(type, null)
            sentEventTypes.add(type)
            return sendOrQueue(event)
        }
        return false
    }

    fun trackConsentGiven(
        enabledPurposeIds: Set<String>,
        disabledPurposeIds: Set<String>,
        enabledLegitimatePurposeIds: Set<String>,
        disabledLegitimatePurposeIds: Set<String>,
        enabledVendorIds: Set<String>,
        disabledVendorIds: Set<String>,
        enabledLegIntVendorIds: Set<String>,
        disabledLegIntVendorIds: Set<String>,
        previousEnabledPurposeIds: Set<String>,
        previousDisabledPurposeIds: Set<String>,
        previousEnabledLegitimatePurposeIds: Set<String>,
        previousDisabledLegitimatePurposeIds: Set<String>,
        previousEnabledVendorIds: Set<String>,
        previousDisabledVendorIds: Set<String>,
        previousEnabledLegIntVendorIds: Set<String>,
        previousDisabledLegIntVendorIds: Set<String>,
        source: String
    ) {
        // Each ConsentStatus receives the disabled set first and the enabled set second.
        val parameters = ConsentGivenApiEventParameters(
            ConsentGivenApiEventParameters.ConsentStatus(disabledPurposeIds, enabledPurposeIds),
            ConsentGivenApiEventParameters.ConsentStatus(disabledLegitimatePurposeIds, enabledLegitimatePurposeIds),
            ConsentGivenApiEventParameters.ConsentStatus(previousDisabledPurposeIds, previousEnabledPurposeIds),
            ConsentGivenApiEventParameters.ConsentStatus(previousDisabledLegitimatePurposeIds, previousEnabledLegitimatePurposeIds),
            ConsentGivenApiEventParameters.ConsentStatus(disabledVendorIds, enabledVendorIds),
            ConsentGivenApiEventParameters.ConsentStatus(disabledLegIntVendorIds, enabledLegIntVendorIds),
            ConsentGivenApiEventParameters.ConsentStatus(previousDisabledVendorIds, previousEnabledVendorIds),
            ConsentGivenApiEventParameters.ConsentStatus(previousDisabledLegIntVendorIds, previousEnabledLegIntVendorIds),
            source
        )
        // The factory may return several events, and they enter the queue together. This method
        // has no sentEventTypes check, so every call is tracked.
        sendOrQueue(*apiEventsFactory.createConsentGivenEvents(parameters).toTypedArray())
    }

    fun trackUiActionPurposeCategoryChanged() {
        val type = ApiEventType.UI_ACTION_PURPOSE_CATEGORY_CHANGED
        if (!sentEventTypes.contains(type)) {
            sendOrQueue(apiEventsFactory.createApiEvent(type, null))
            sentEventTypes.add(type)
        }
    }

    fun trackUiActionPurposeChanged() {
        val type = ApiEventType.UI_ACTION_PURPOSE_CHANGED
        if (!sentEventTypes.contains(type)) {
            sendOrQueue(apiEventsFactory.createApiEvent(type, null))
            sentEventTypes.add(type)
        }
    }

    fun trackUiActionShownPurposes() {
        val type = ApiEventType.UI_ACTION_SHOWN_PURPOSES
        if (!sentEventTypes.contains(type)) {
            sendOrQueue(apiEventsFactory.createApiEvent(type, null))
            sentEventTypes.add(type)
        }
    }

    fun trackUiActionShownVendors() {
        val type = ApiEventType.UI_ACTION_SHOWN_VENDORS
        if (!sentEventTypes.contains(type)) {
            sendOrQueue(apiEventsFactory.createApiEvent(type, null))
            sentEventTypes.add(type)
        }
    }

    fun trackUiActionVendorChanged() {
        val type = ApiEventType.UI_ACTION_VENDOR_CHANGED
        if (!sentEventTypes.contains(type)) {
            sendOrQueue(apiEventsFactory.createApiEvent(type, null))
            sentEventTypes.add(type)
        }
    }

    /**
     * Runs on each change reported by the monitor, but only when no request is in flight, so it
     * never starts a second concurrent post.
     */
    @Synchronized
    override fun onConnectionChanged() {
        // When we reconnect, send the pending or queued events, if any
        if (!isSending) {
            movePendingToQueue()
            sendQueuedEvents()
        }
    }

    /**
     * Returns sentCallback only when a signature is needed and at least one event has a non-blank
     * dcs and a non-null dcsUser. It returns at the first such event and otherwise uses
     * failedCallback.
     */
    private fun selectCallback(vararg apiEvents: UserRating): JsonResponseHandler {
        if (dcsRepository.needsSignature()) {
            apiEvents.forEach { event ->
                if (!event.user.dcs.isNullOrBlank() && event.user.dcsUser != null) {
                    return sentCallback
                }
            }
        }
        return failedCallback
    }

    /**
     * Returns true only when this call started a request.
     */
    @Synchronized
    private fun sendOrQueue(vararg apiEvents: UserRating): Boolean {
        // Don't queue or send sampled events
        val events = apiEvents.filter { event ->
            !event.isEventSampled()
        }.toList()
        // If every event is sampled out, nothing is queued and the call reports false.
        if (events.isEmpty()) {
            return false
        }

        // Example: if a batch is in flight and two events arrive, both go to pendingEvents. They
        // are sent after the in-flight request succeeds.
        if (isSending) {
            // Keep freshly created events pending while a sending is in progress
            pendingEvents.addAll(events)
            return false
        }

        // Put the new event in the queue
        queuedEvents.addAll(events)

        // If we are offline,
        if (!connectivityHelper.isConnected()) {
            // Don't send the events
            // Store them as queued for now
            failedCallback.handleResponse(null)
            // Offline events stay in queuedEvents. The failure handler also promotes any pending
            // events, and they wait for onConnectionChanged.
            return false
        }

        isSending = true
        // Send events in batch
        val array = queuedEvents.toTypedArray()
        sendEvents(*array)
        return true
    }

    fun sendEvents(
        vararg apiEvents: UserRating
    ) {
        if (apiEvents.isEmpty()) {
            return
        }
        // A single event is serialised as a JSON object and several as a JSON array, so the
        // endpoint receives either shape.
        val content = if (apiEvents.size == 1) {
            gson.toJson(apiEvents[0])
        } else {
            gson.toJson(apiEvents)
        }

        // Each post runs in a new scope on the injected dispatcher. The response handler is chosen
        // from the same events that were serialised.
        CoroutineScope(coroutineDispatcher).launch {
            val url = contextHelper.apiBaseUrl + "events"
            httpRequestHelper.doPostCall(url, content, selectCallback(*apiEvents))
        }
    }

    /**
     * Its callers run under the repository lock, which keeps the copy and clear from interleaving
     * with sendOrQueue adding to pendingEvents.
     */
    private fun movePendingToQueue() {
        // Switch the pending ones to queued
        if (pendingEvents.isNotEmpty()) {
            queuedEvents.addAll(pendingEvents)
            pendingEvents.clear()
        }
    }

    /**
     * Only called after a successful response, so failed batches stay queued for a retry.
     */
    private fun clearQueued() {
        // Drop the queued events once they have been sent
        if (queuedEvents.isNotEmpty()) {
            queuedEvents.clear()
        }
    }

    private fun sendQueuedEvents() {
        // Immutable copy of the queue once the sending starts
        val responses = queuedEvents.toList()

        // If we have some events to send
        if (responses.isNotEmpty()) {
            // isSending is set only when there is something to send, so an empty queue leaves the
            // repository idle and ready for the next sendOrQueue.
            isSending = true

            // Send them in one batch request
            sendEvents(*responses.toTypedArray())
        }
    }
}
