/*
 * Unlike the real SDK, each item's properties map stays empty whatever other fields the widget
 * service returns, and trackClick sends no request and answers onSuccess at once on the calling
 * thread.
 */
package io.piano.android.cxense

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.piano.android.cxense.model.WidgetItem
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Stand-in for the Piano (Cxense) SDK (not served by any registry). A widget's items are loaded
 * from the widget service (https://api.cxense.com/public/widget/data, stubs/stubserver/PianoStandIns)
 * and handed to the callback on the main thread; clicks on items are only counted.
 */
class CxenseSdk private constructor() {

    private val clicked = mutableListOf<WidgetItem>()

    /** The items whose clicks were tracked, in order. */
    val clickedItems: List<WidgetItem> get() = synchronized(this) { clicked.toList() }

    fun loadWidgetRecommendations(
        widgetId: String,
        experienceId: String? = null,
        callback: LoadCallback<List<WidgetItem>>,
    ) {
        val main = Handler(Looper.getMainLooper())
        network.execute {
            val items = runCatching {
                val connection = URL("https://api.cxense.com/public/widget/data").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                val request = JsonObject().apply { addProperty("widgetId", widgetId); addProperty("experienceId", experienceId) }
                connection.outputStream.use { it.write(request.toString().toByteArray()) }
                if (connection.responseCode != 200) throw IllegalStateException("widget $widgetId: ${connection.responseCode}")
                val answer = connection.inputStream.reader().use { JsonParser.parseReader(it) }.asJsonObject
                answer.getAsJsonArray("items").map { it.asJsonObject }.map { item ->
                    fun text(key: String) = item.get(key)?.takeIf { !it.isJsonNull }?.asString
                    WidgetItem(text("title"), text("url"), text("click_url"), emptyMap())
                }
            }
            main.post { items.fold({ callback.onSuccess(it) }, { callback.onError(it) }) }
        }
    }

    fun trackClick(item: WidgetItem, callback: LoadCallback<Unit>) {
        synchronized(this) { clicked += item }
        callback.onSuccess(Unit)
    }

    companion object {
        private val network = Executors.newSingleThreadExecutor { Thread(it, "cxense").apply { isDaemon = true } }
        private var instance: CxenseSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CxenseSdk = instance ?: CxenseSdk().also { instance = it }
    }
}
