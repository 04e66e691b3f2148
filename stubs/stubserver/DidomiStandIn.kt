/*
 * Stand-in for the consent SDK's backends (io.didomi.sdk): the SDK CDN at sdk.consent-service.example
 * and the consent API at mobile-2270.api.consent-service.example. The CDN answers the console
 * configuration (`/{apiKey}/sdk_config.json`) with the app's bundled src/main/assets/didomi_config.json
 * and the vendor list (`/tcf/v3/vendor-list.json`) with src/main/assets/didomi_iab_config_v3.json;
 * purpose translations are not served (404), so the SDK keeps the bundled texts. The API stores
 * every event it receives (`POST /events`) as one line in target/stubservers/didomi-events.jsonl,
 * answers `/sync` with "nothing synced" and refuses DCS signatures. Answers through StubServers.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.io.File

object DidomiStandIn {
    const val CDN_HOST = "sdk.consent-service.example"
    const val API_HOST = "mobile-2270.api.consent-service.example"

    var assetsDir = File("src/main/assets")
    val eventsFile = File("target/stubservers/didomi-events.jsonl")

    fun register() {
        StubServers.route(CDN_HOST, ::cdn)
        StubServers.route(API_HOST, ::api)
    }

    private fun cdn(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        when {
            path.endsWith("/sdk_config.json") -> asset(exchange, "didomi_config.json")
            path == "tcf/v3/vendor-list.json" -> asset(exchange, "didomi_iab_config_v3.json")
            else -> StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
    }

    private fun api(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when (exchange.requestURI.path.trim('/')) {
            "events" -> {
                eventsFile.parentFile?.mkdirs()
                eventsFile.appendText(body.replace('\n', ' ') + "\n")
                StubServers.respond(exchange, 200, "{}")
            }
            "sync" -> StubServers.respond(exchange, 200, "{\"synced\":false}")
            else -> StubServers.respond(exchange, 404, "{\"code\":404,\"message\":\"not found\",\"name\":\"NotFound\"}")
        }
    }

    private fun asset(exchange: HttpExchange, name: String) {
        val file = File(assetsDir, name)
        if (!file.isFile) return StubServers.respond(exchange, 404, "{\"error\":\"no $name\"}")
        StubServers.respond(exchange, 200, file.readText())
    }
}
