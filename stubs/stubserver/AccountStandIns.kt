// Stand-ins for the account, subscription and identity backends the app's data layer calls:
// - FirstID (https://api.prod.first-id.fr/, FirstIDApi): hands out a stable id per device,
//   derived from the device data posted to it, and remembers it.
// - the comment platform's SSO token (https://api.newsapp.example/, KLZCoralApi): a sign-in
//   service, so a plain stand-in: without a signed-in bearer token it answers 401.
// - AboHub (https://abohub.newsapp.example/api/v1/) and Piano's REST API
//   (https://api.piano.io/api/v3/): billing and access, so plain stand-ins that answer "unpaid":
//   no e-paper key, no access, every purchase and key refused.
// - Piano ID (https://buy.piano.io/id/api/v1/, the endpoint the app gives PianoId.init; PianoStandIns
//   hands this host's /id/ paths here), asked by the Piano ID SDK stand-in: a reader of the content
//   backend's data (stubs/data/patron/users.json) signs in with e-mail and password and gets the token
//   the profile is held under and a refresh token; a refresh token handed out here gets fresh tokens
//   of the same reader once; a sign-out ends the reader's sessions.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AccountStandIns {
    const val FIRST_ID_HOST = "api.prod.first-id.fr"
    const val CORAL_HOST = "api.newsapp.example"
    const val ABOHUB_HOST = "abohub.newsapp.example"
    const val PIANO_HOST = "api.piano.io"

    private val gson = Gson()

    /** FirstID ids handed out, by device key. */
    val firstIds = ConcurrentHashMap<String, String>()

    /** Piano ID sessions: the reader's token by the refresh token handed out. */
    private val sessions = ConcurrentHashMap<String, String>()

    fun install() {
        StubServers.route(FIRST_ID_HOST) { firstId(it) }
        StubServers.route(CORAL_HOST) { coral(it) }
        StubServers.route(ABOHUB_HOST) { aboHub(it) }
        StubServers.route(PIANO_HOST) { piano(it) }
    }

    private fun firstId(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod != "POST" || (path != "/v1/id" && path != "/v1/id/update")) {
            return StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
        // FirstIDRequestData: the advertising id names the device when there is one, else the
        // hashed email, else the device description.
        val data = StubData.body(exchange).asJsonObject
        fun field(name: String) = data.get(name)?.takeIf { !it.isJsonNull }?.asString
        val key = field("maid") ?: field("email")
            ?: listOf("deviceManufacturer", "deviceModel", "buildId", "deviceResolution", "deviceRam").joinToString("|") { field(it).orEmpty() }
        val id = firstIds.computeIfAbsent(key) { sha256(it).take(32) }
        StubServers.respond(exchange, 200, gson.toJson(JsonObject().apply { addProperty("firstId", id) }))
    }

    private fun coral(exchange: HttpExchange) {
        if (exchange.requestURI.path != "/coral/sso-token") return StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        // Only a user the content backend knows (a test may sign one in) gets a token.
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val profile = token?.let { PatronStandIn.profiles[it] }
            ?: return StubServers.respond(exchange, 401, "{\"error\":\"not logged in\"}")
        val payload = JsonObject().apply {
            add("user", JsonObject().apply {
                addProperty("id", profile.get("uid")?.asString)
                addProperty("username", profile.get("username")?.takeIf { !it.isJsonNull }?.asString)
            })
        }
        fun b64(text: String) = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray(StandardCharsets.UTF_8))
        val jwt = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(gson.toJson(payload)) + "."
        StubServers.respond(exchange, 200, "text/plain; charset=utf-8", jwt.toByteArray(StandardCharsets.UTF_8))
    }

    private fun aboHub(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1/")
        when {
            path == "client/epaper-key" && exchange.requestMethod == "GET" ->
                StubServers.respond(exchange, 404, "{\"error\":\"no e-paper subscription\"}")
            path == "client/epaper-key" -> StubServers.respond(exchange, 400, "{\"error\":\"invalid e-paper key\"}")
            path == "client/update-service" -> StubServers.respond(exchange, 200, "{}")
            path == "client/purchase" || path == "client/grant" ->
                StubServers.respond(exchange, 402, "{\"error\":\"purchase not possible\"}")
            else -> StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
    }

    private fun piano(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v3/")
        when (path) {
            "user/access/list" -> StubServers.respond(exchange, 200, gson.toJson(JsonObject().apply {
                addProperty("code", 0)
                add("accesses", JsonArray())
            }))
            "access/check" -> {
                val rid = StubData.query(exchange).one("rid").orEmpty()
                StubServers.respond(exchange, 200, gson.toJson(JsonObject().apply {
                    add("access", JsonObject().apply {
                        addProperty("access_id", "")
                        addProperty("granted", false)
                        add("resource", JsonObject().apply {
                            addProperty("rid", rid)
                            addProperty("name", rid)
                        })
                    })
                }))
            }
            "conversion/external/create" -> {
                StubData.form(exchange)
                StubServers.respond(exchange, 200, "{\"code\":402,\"message\":\"purchase could not be verified\"}")
            }
            else -> StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
    }

    fun pianoId(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return StubServers.respond(exchange, 405, "{}")
        val form = StubData.form(exchange)
        when (exchange.requestURI.path.removePrefix("/id/api/v1/")) {
            "login" -> {
                val readers = File(StubData.dir("patron"), "users.json").reader(StandardCharsets.UTF_8).use { JsonParser.parseReader(it) }.asJsonObject
                val token = readers.entrySet().firstOrNull { (token, reader) ->
                    reader.asJsonObject.get("email")?.asString.equals(form.one("email"), ignoreCase = true) &&
                        reader.asJsonObject.get("password")?.asString == form.one("password") && PatronStandIn.profiles.containsKey(token)
                }?.key ?: return StubServers.respond(exchange, 401, refusal("E-Mail-Adresse oder Passwort ist falsch."))
                tokens(exchange, token)
            }
            "refresh" -> tokens(exchange, form.one("refresh_token")?.let { sessions.remove(it) }
                ?: return StubServers.respond(exchange, 401, refusal("Die Anmeldung ist abgelaufen.")))
            "logout" -> {
                val token = form.one("access_token")
                sessions.values.removeIf { it == token }
                StubServers.respond(exchange, 200, "{}")
            }
            else -> StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
    }

    private fun tokens(exchange: HttpExchange, reader: String) {
        val refresh = UUID.randomUUID().toString()
        sessions[refresh] = reader
        StubServers.respond(exchange, 200, gson.toJson(JsonObject().apply {
            addProperty("access_token", reader)
            addProperty("refresh_token", refresh)
            addProperty("exp", System.currentTimeMillis() / 1000 + 3600)
        }))
    }

    private fun refusal(text: String) = gson.toJson(JsonObject().apply { addProperty("error", text) })

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(StandardCharsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
