package io.piano.analytics

import android.content.Context
import java.util.UUID

/**
 * Stand-in for the Piano Analytics SDK (not served by any registry). Collection is not rebuilt: the
 * events sent are kept in order; the visitor id is made once per installation and kept.
 */
class PianoAnalytics private constructor(context: Context) {

    /** What the SDK knows of the current visitor. */
    class Model(val visitorId: String?)

    private val preferences = context.getSharedPreferences("piano_analytics", Context.MODE_PRIVATE)
    private val sent = mutableListOf<Event>()

    val sentEvents: List<Event> get() = synchronized(this) { sent.toList() }

    fun sendEvent(vararg events: Event) {
        synchronized(this) { sent += events }
    }

    fun getModel(callback: (Model?) -> Unit) {
        val visitorId = preferences.getString("visitorId", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("visitorId", it).apply() }
        callback(Model(visitorId))
    }

    companion object {
        private var instance: PianoAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PianoAnalytics =
            instance ?: PianoAnalytics(context.applicationContext ?: context).also { instance = it }
    }
}
