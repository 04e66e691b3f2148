package io.piano.android.composer

import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.model.events.EventType

/**
 * Stand-in for the Piano Composer SDK (not served by any registry). The experience service is not rebuilt: an execution here runs no action, so no listener is
 * called and nothing is shown; paywalls and access are what the app's own code decides. The user
 * token and the tracked recommendation impressions and clicks are kept.
 */
class Composer private constructor(val endpoint: String) {

    var userToken: String? = null
        private set

    private val trackedRecommendations = mutableListOf<Pair<String, String?>>()

    /** The impressions (url null) and clicks of recommendations tracked so far, by tracking id. */
    val recommendationsTracked: List<Pair<String, String?>> get() = synchronized(this) { trackedRecommendations.toList() }

    fun userToken(token: String?) {
        userToken = token
    }

    fun getExperience(
        request: ExperienceRequest,
        eventTypeListeners: Collection<EventTypeListener<out EventType>>,
        exceptionListener: (ComposerException) -> Unit,
    ) {
    }

    fun trackRecommendationsDisplay(trackingId: String) {
        synchronized(this) { trackedRecommendations += trackingId to null }
    }

    fun trackRecommendationsClick(trackingId: String, url: String?) {
        synchronized(this) { trackedRecommendations += trackingId to url }
    }

    companion object {
        private var instance: Composer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Composer = instance ?: Composer("https://buy.piano.io").also { instance = it }
    }
}
