/*
 * Stand-in server for the web stories backend (calbedex SDK): the stories API at appcore.example
 * (and its us./dev. variants) and the events host events.appmetrics.example. Serves widgets, the
 * player template, ads and story pages from the files in data/ and stores every event it receives
 * as one JSON line in events.jsonl. HTTPS on 127.0.0.1; the hosts are pointed here by the JVM hosts
 * file (stubs/hosts).
 */
package standin.calbedex

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject
import standin.StandInTls

class CalbedexStandIn(
    private val dataDir: File = File("stubs/standin/calbedex/data"),
    private val workDir: File = File("target/standin"),
    private val port: Int = 443
) {
    companion object {
        val HOSTS = listOf(
            "appcore.example", "us.appcore.example", "dev.appcore.example",
            "events.appmetrics.example", "events.us.appmetrics.example", "events.dev.appmetrics.example",
            "events.sdk-vendor.example"
        )
    }

    val keyStore: File = StandInTls.keyStore(workDir, "calbedex", HOSTS)
    val eventsFile = File(workDir, "events.jsonl")
    private var server: HttpsServer? = null

    fun start(): CalbedexStandIn {
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.httpsConfigurator = HttpsConfigurator(StandInTls.serverContext(keyStore))
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        this.server = server
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':') ?: ""
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        when {
            host.startsWith("events.") -> {
                eventsFile.parentFile?.mkdirs()
                eventsFile.appendText(JSONObject(query as Map<*, *>).toString() + "\n")
                respond(exchange, 200, "text/plain", "")
            }
            // widgets/{account}/widget/custom/{id}/mobile?page=&size=
            path.size == 6 && path[0] == "widgets" && path[2] == "widget" && path[5] == "mobile" ->
                widgetPage(exchange, path[1], path[4], query)
            // stories/{account}/base-template/mobile
            path.size == 4 && path[0] == "stories" && path[2] == "base-template" -> file(exchange, "base-template.json", "application/json")
            // monetize/v1/{account}/items
            path.size == 4 && path[0] == "monetize" && path[3] == "items" -> file(exchange, "ads.json", "application/json")
            // stories/{account}/{handle}: the story player page
            path.size == 3 && path[0] == "stories" -> file(exchange, "story-${path[2]}.html", "text/html")
            else -> respond(exchange, 404, "text/plain", "not found")
        }
    }

    /**
     * One page of a widget: its stories sliced by page and size; hasNext tells if more follow.
     * The widget belongs to the account asked for.
     */
    private fun widgetPage(exchange: HttpExchange, account: String, widgetId: String, query: Map<String, String>) {
        val source = File(dataDir, "widget-$widgetId.json")
        if (!source.isFile) return respond(exchange, 404, "text/plain", "no widget $widgetId")
        val json = JSONObject(source.readText())
        val page = query["page"]?.toIntOrNull() ?: 1
        val size = query["size"]?.toIntOrNull() ?: 50
        val stories = json.optJSONArray("stories") ?: JSONArray()
        val from = ((page - 1) * size).coerceAtMost(stories.length())
        val to = (from + size).coerceAtMost(stories.length())
        json.put("stories", JSONArray((from until to).map { stories.get(it) }))
        json.getJSONObject("widget").put("accountId", account)
        json.optJSONObject("widgetBaseTemplate")?.put("hasNext", to < stories.length())
        respond(exchange, 200, "application/json", json.toString())
    }

    private fun file(exchange: HttpExchange, name: String, type: String) {
        val source = File(dataDir, name)
        if (source.isFile) respond(exchange, 200, type, source.readText()) else respond(exchange, 404, "text/plain", "no $name")
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()

    private fun respond(exchange: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }
}
