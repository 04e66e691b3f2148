/*
 * Composer here is fixed to one endpoint and takes no application id, while the library must first
 * be initialised with an application id and endpoint before getInstance gives an instance.
 */
package io.piano.android.composer

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.model.DelayBy
import io.piano.android.composer.model.DisplayMode
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.EventExecutionContext
import io.piano.android.composer.model.EventModuleParams
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.model.events.EventType
import io.piano.android.composer.model.events.ShowRecommendations
import io.piano.android.composer.model.events.ShowTemplate
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Stand-in for the Piano Composer SDK (not served by any registry). An execution posts the request
 * to the experience service ([endpoint], stubs/stubserver/PianoStandIns) and hands the events it
 * answers (templates and recommendation widgets) to the listeners on the main thread; a failed call
 * goes to the exception listener. The user token and the tracked recommendation impressions and
 * clicks are kept.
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
        val main = Handler(Looper.getMainLooper())
        network.execute {
            val events = runCatching { execute(request) }
            main.post {
                events.onFailure { exceptionListener(ComposerException(it)) }.getOrNull()?.forEach { event ->
                    @Suppress("UNCHECKED_CAST")
                    eventTypeListeners.filter { it.canProcess(event) }.forEach { (it as EventTypeListener<EventType>).onExecuted(event) }
                }
            }
        }
    }

    private fun execute(request: ExperienceRequest): List<Event<EventType>> {
        fun enc(value: String) = URLEncoder.encode(value, "UTF-8")
        val form = listOfNotNull(
            request.contentId?.let { "content_id=${enc(it)}" },
            request.url?.let { "url=${enc(it)}" },
            "tags=${enc(request.tags.joinToString(","))}",
            userToken?.let { "user_token=${enc(it)}" },
        ).joinToString("&")
        val connection = URL("$endpoint/xbuilder/experience/executeMobile").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        if (connection.responseCode != 200) throw ComposerException("experience execution failed: ${connection.responseCode}")
        val answer = connection.inputStream.reader().use { JsonParser.parseReader(it) }.asJsonObject
        return answer.getAsJsonObject("models").getAsJsonObject("result").getAsJsonArray("events").mapNotNull { element ->
            val json = element.asJsonObject
            val module = json.getAsJsonObject("eventModuleParams")
            val context = json.getAsJsonObject("eventExecutionContext")
            val params = json.getAsJsonObject("eventParams")
            // Only these two event types are read; any other type the library parses, such as
            // meter, login or user segment events, is dropped here and reaches no listener.
            val data: EventType = when (json.get("eventType").asString) {
                "showTemplate" -> ShowTemplate(
                    params.get("templateId").asString, params.string("templateVariantId"), params.displayMode(),
                    params.string("containerSelector"),
                    params.getAsJsonObject("delayBy").let { DelayBy(it.string("type"), it.get("value").asInt) },
                    params.get("showCloseButton").asBoolean, params.string("url"),
                )
                "showRecommendations" -> ShowRecommendations(
                    params.get("widgetId").asString, params.string("placeholder"), params.get("containerSelector").asString,
                    params.displayMode(), params.get("showCloseButton").asBoolean, params.get("siteId").asString, params.get("type").asString,
                )
                else -> return@mapNotNull null
            }
            Event(
                EventModuleParams(module.get("moduleId").asString, module.get("moduleName").asString),
                EventExecutionContext(context.get("experienceId").asString, context.get("executionId").asString, context.get("trackingId").asString),
                data,
            )
        }
    }

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.displayMode() = if (get("displayMode").asString == "inline") DisplayMode.INLINE else DisplayMode.MODAL

    /**
     * Unlike the library, which reports recommendation impressions and clicks to its server, this
     * and trackRecommendationsClick only record them in memory.
     */
    fun trackRecommendationsDisplay(trackingId: String) {
        synchronized(this) { trackedRecommendations += trackingId to null }
    }

    fun trackRecommendationsClick(trackingId: String, url: String?) {
        synchronized(this) { trackedRecommendations += trackingId to url }
    }

    companion object {
        private val network = Executors.newSingleThreadExecutor { Thread(it, "composer").apply { isDaemon = true } }
        private var instance: Composer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Composer = instance ?: Composer("https://buy.piano.io").also { instance = it }
    }
}
