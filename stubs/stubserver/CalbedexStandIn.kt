/*
 * Stand-in for the web stories backend (calbedex SDK): the stories API at appcore.example (and its
 * us./dev. variants) and the events hosts. Serves widgets, the player template, ads and story pages
 * from the files in stubs/stubserver/calbedex/data, and stores every event it receives as one JSON
 * line in target/stubservers/calbedex-events.jsonl. Answers through StubServers (HTTPS on 127.0.0.1).
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

object CalbedexStandIn {
    private val API_HOSTS = listOf("appcore.example", "us.appcore.example", "dev.appcore.example")
    private val EVENT_HOSTS = listOf(
        "events.appmetrics.example", "events.us.appmetrics.example", "events.dev.appmetrics.example",
        "events.sdk-vendor.example"
    )

    var dataDir = File("stubs/stubserver/calbedex/data")
    val eventsFile = File("target/stubservers/calbedex-events.jsonl")

    fun register() {
        API_HOSTS.forEach { StubServers.route(it, ::api) }
        EVENT_HOSTS.forEach { StubServers.route(it, ::event) }
    }

    private fun event(exchange: HttpExchange) {
        eventsFile.parentFile?.mkdirs()
        eventsFile.appendText(JSONObject(parseQuery(exchange.requestURI.rawQuery) as Map<*, *>).toString() + "\n")
        StubServers.respond(exchange, 200, "text/plain", ByteArray(0))
    }

    private fun api(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        when {
            // widgets/{account}/widget/custom/{id}/mobile?page=&size=
            path.size == 6 && path[0] == "widgets" && path[2] == "widget" && path[5] == "mobile" ->
                widgetPage(exchange, path[1], path[4], parseQuery(exchange.requestURI.rawQuery))
            // stories/{account}/base-template/mobile
            path.size == 4 && path[0] == "stories" && path[2] == "base-template" -> file(exchange, "base-template.json", "application/json")
            // monetize/v1/{account}/items
            path.size == 4 && path[0] == "monetize" && path[3] == "items" -> file(exchange, "ads.json", "application/json")
            // stories/{account}/{handle}: the story player page
            path.size == 3 && path[0] == "stories" -> file(exchange, "story-${path[2]}.html", "text/html")
            else -> StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
    }

    /**
     * One page of a widget: its stories sliced by page and size; hasNext tells if more follow.
     * The widget belongs to the account asked for.
     */
    private fun widgetPage(exchange: HttpExchange, account: String, widgetId: String, query: Map<String, String>) {
        val source = File(dataDir, "widget-$widgetId.json")
        if (!source.isFile) return StubServers.respond(exchange, 404, "{\"error\":\"no widget $widgetId\"}")
        val json = JSONObject(source.readText())
        val page = query["page"]?.toIntOrNull() ?: 1
        val size = query["size"]?.toIntOrNull() ?: 50
        val stories = json.optJSONArray("stories") ?: JSONArray()
        val from = ((page - 1) * size).coerceIn(0, stories.length())
        val to = (from + size).coerceAtMost(stories.length())
        json.put("stories", JSONArray((from until to).map { stories.get(it) }))
        json.getJSONObject("widget").put("accountId", account)
        json.optJSONObject("widgetBaseTemplate")?.put("hasNext", to < stories.length())
        StubServers.respond(exchange, 200, json.toString())
    }

    private fun file(exchange: HttpExchange, name: String, type: String) {
        val source = File(dataDir, name)
        if (source.isFile) {
            StubServers.respond(exchange, 200, "$type; charset=utf-8", source.readBytes())
        } else {
            StubServers.respond(exchange, 404, "{\"error\":\"no $name\"}")
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()
}
