/*
 * Stand-in for the consent SDK's backends (io.didomi.sdk): the SDK CDN at sdk.consent-service.example
 * and the consent API at mobile-2270.api.consent-service.example. The CDN answers the console
 * configuration (`/{apiKey}/sdk_config.json`) with the app's bundled src/main/assets/didomi_config.json
 * and the vendor list (`/tcf/v3/vendor-list.json`) and the purpose translations (`/tcf/v3/purposes-{lang}.json`,
 * the vendor list's own texts) with src/main/assets/didomi_iab_config_v3.json;
 * a vendor's device storage disclosures (`/vendors/{id}/device-storage.json`, the vendor's
 * deviceStorageDisclosureUrl) with stubs/stubserver/didomi/vendors/{id}/device-storage.json;
 * the API stores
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
    var dataDir = File("stubs/stubserver/didomi")
    val eventsFile = File("target/stubservers/didomi-events.jsonl")

    fun register() {
        StubServers.route(CDN_HOST, ::cdn)
        StubServers.route(API_HOST, ::api)
    }

    private fun cdn(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        when {
            path.endsWith("/sdk_config.json") -> asset(exchange, "didomi_config.json")
            path == "tcf/v3/vendor-list.json" || path.matches(Regex("tcf/v3/purposes-[a-z-]+\\.json")) ->
                asset(exchange, "didomi_iab_config_v3.json")
            path.startsWith("vendors/") && path.endsWith("/device-storage.json") -> asset(exchange, path, dataDir)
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

    private fun asset(exchange: HttpExchange, name: String, dir: File = assetsDir) {
        val file = File(dir, name)
        if (!file.isFile) return StubServers.respond(exchange, 404, "{\"error\":\"no $name\"}")
        StubServers.respond(exchange, 200, file.readText())
    }
}
