/*
 * Keeps one optional main-activity service and a list of further services, and passes every
 * lifecycle, page-view and custom event to them through one shared loop. Being a Kotlin object, it
 * holds its registrations for the whole process.
 */
package com.valtalia.enews.util

import android.app.Activity
import android.content.Intent
import com.valtalia.enews.external.serviceapi.LibServiceHandler

/**
 * Hands the reader's screen and lifecycle events to the registered services (see LibServiceHandler):
 * the main-activity service first, then the others in registration order.
 */
object AnalyticsService {
    private var mainActivityService: LibServiceHandler? = null
    private val analytics = ArrayList<LibServiceHandler>()

    /**
     * Replaces any earlier main-activity service; null clears that slot.
     */
    fun setMainActivityService(service: LibServiceHandler?) {
        mainActivityService = service
    }

    /**
     * Registering the same service twice keeps one entry, compared with equals.
     */
    fun setAnalytics(service: LibServiceHandler) {
        if (!analytics.contains(service)) analytics.add(service)
    }

    private fun each(block: (LibServiceHandler) -> Unit) {
        mainActivityService?.let(block)
        // Iterates a copy, so a service that registers another during a callback does not break
        // the loop; the new one is called from the next event on.
        analytics.toList().forEach(block)
    }

    fun activityStart(activity: Activity) = each { it.activityStart(activity) }

    fun activityStop(activity: Activity) = each { it.activityStop(activity) }

    fun activityDestroy(activity: Activity) = each { it.activityDestroy(activity) }

    fun onNewIntent(activity: Activity, intent: Intent?) = each { it.onNewIntent(activity, intent) }

    fun trackPageView(screenName: String) = each { it.trackPageView(screenName) }

    fun onCustomEventFromCCISdk(eventId: String, message: String?, exception: Exception?) =
        each { it.onCustomEventFromCCISdk(eventId, message, exception) }
}
