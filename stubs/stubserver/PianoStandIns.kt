// Stand-ins for two Piano services the app's SDKs call (the SDK stand-ins io/piano/android/composer/Composer
// and io/piano/android/cxense/CxenseSdk send their requests here):
// - Composer's experience service (https://buy.piano.io/xbuilder/experience/executeMobile): runs the
//   publisher's experience for a page. Every execution that gates content or asks for consent-or-pay
//   (the tags of WALLS: a paid article, the AI features, a form behind a wall, writing comments, an
//   e-paper issue, pay-or-OK) checks the reader's access and, as Piano's REST stand-in
//   (AccountStandIns) grants no one access, shows that gate's offer template inline; on any other
//   article page (a numeric content id, no tag) it shows the recommendations widget. Executions that
//   gate nothing get no events. The template page (/checkout/template/show) is a plain page saying
//   what the offer is.
// - Cxense's widget service (https://api.cxense.com/public/widget/data): the recommendations widget
//   recommends the newest articles of the content backend's data (stubs/data/patron/articles.json).
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.UUID

object PianoStandIns {
    const val COMPOSER_HOST = "buy.piano.io"
    const val CXENSE_HOST = "api.cxense.com"
    const val PAYWALL_TEMPLATE = "OTPAYWALL"
    const val AI_TEMPLATE = "OTAIWALL"
    const val RECOMMENDATIONS_WIDGET = "article-recommendations"

    /** The offer template of each gate, by the tag the app's execution carries. */
    val WALLS = mapOf(
        "ki-features" to AI_TEMPLATE, "paid" to PAYWALL_TEMPLATE, "vc" to "OTFORMWALL", "comment" to "OTCOMMENTWALL",
        "epaper" to "OTEPAPERWALL", "pok" to "OTPOKWALL",
    )

    /** What each offer template's page says. */
    private val OFFERS = mapOf(
        PAYWALL_TEMPLATE to "Diesen Artikel lesen Sie mit einem Abo.", AI_TEMPLATE to "Die KI-Funktionen nutzen Sie mit einem Abo.",
        "OTFORMWALL" to "Dieses Formular steht Abonnentinnen und Abonnenten offen.", "OTCOMMENTWALL" to "Mit einem Abo können Sie kommentieren.",
        "OTEPAPERWALL" to "Das E-Paper lesen Sie mit einem Abo.",
        "OTPOKWALL" to "Stimmen Sie der Nutzung Ihrer Daten für Werbung zu oder lesen Sie mit einem Abo ohne Werbung.",
    )

    private val gson = Gson()

    fun install() {
        // Piano ID (the sign-in) answers on the same host: AccountStandIns
        StubServers.route(COMPOSER_HOST) { if (it.requestURI.path.startsWith("/id/")) AccountStandIns.pianoId(it) else composer(it) }
        StubServers.route(CXENSE_HOST) { cxense(it) }
    }

    private fun composer(exchange: HttpExchange) {
        if (exchange.requestURI.path == "/checkout/template/show") return offer(exchange)
        if (exchange.requestURI.path != "/xbuilder/experience/executeMobile" || exchange.requestMethod != "POST") {
            return StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
        val form = StubData.form(exchange)
        val tags = form.one("tags").orEmpty().split(',').filter { it.isNotEmpty() }
        val wall = tags.firstNotNullOfOrNull(WALLS::get)
        val events = JsonArray()
        when {
            wall != null -> events.add(template(wall))
            tags.isEmpty() && form.one("content_id")?.toIntOrNull() != null -> events.add(event("showRecommendations", JsonObject().apply {
                addProperty("widgetId", RECOMMENDATIONS_WIDGET)
                add("placeholder", JsonNull.INSTANCE)
                addProperty("containerSelector", "#recommendations")
                addProperty("displayMode", "inline")
                addProperty("showCloseButton", false)
                addProperty("siteId", "site-1")
                addProperty("type", "article")
            }))
        }
        val answer = JsonObject().apply { add("models", JsonObject().apply { add("result", JsonObject().apply { add("events", events) }) }) }
        StubServers.respond(exchange, 200, gson.toJson(answer))
    }

    private fun offer(exchange: HttpExchange) {
        val text = OFFERS[StubData.query(exchange).one("templateId")] ?: return StubServers.respond(exchange, 404, "{\"error\":\"unknown template\"}")
        val page = "<!DOCTYPE html><html lang=\"de\"><head><meta charset=\"utf-8\"></head><body><p>$text</p></body></html>"
        StubServers.respond(exchange, 200, "text/html; charset=utf-8", page.toByteArray(StandardCharsets.UTF_8))
    }

    private fun template(id: String) = event("showTemplate", JsonObject().apply {
        addProperty("templateId", id)
        add("templateVariantId", JsonNull.INSTANCE)
        addProperty("displayMode", "inline")
        addProperty("containerSelector", "#paywall")
        add("delayBy", JsonObject().apply { addProperty("type", "time"); addProperty("value", 0) })
        addProperty("showCloseButton", false)
    })

    private fun event(type: String, params: JsonObject) = JsonObject().apply {
        addProperty("eventType", type)
        add("eventModuleParams", JsonObject().apply { addProperty("moduleId", type); addProperty("moduleName", type) })
        add("eventExecutionContext", JsonObject().apply {
            addProperty("experienceId", "EXARTICLE")
            addProperty("executionId", UUID.randomUUID().toString())
            addProperty("trackingId", UUID.randomUUID().toString())
        })
        add("eventParams", params)
    }

    private fun cxense(exchange: HttpExchange) {
        if (exchange.requestURI.path != "/public/widget/data" || exchange.requestMethod != "POST") {
            return StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
        }
        val widgetId = StubData.body(exchange).asJsonObject.get("widgetId")?.asString
        if (widgetId != RECOMMENDATIONS_WIDGET) return StubServers.respond(exchange, 404, "{\"error\":\"unknown widget\"}")
        val articles = File(StubData.dir("patron"), "articles.json").reader(StandardCharsets.UTF_8)
            .use { JsonParser.parseReader(it) }.asJsonArray.map { it.asJsonObject }
        val items = JsonArray()
        articles.sortedByDescending { it.get("published").asString }.take(3).forEach { article ->
            items.add(JsonObject().apply {
                addProperty("title", article.get("title").asString)
                addProperty("url", article.get("href").asString)
                addProperty("click_url", "https://$CXENSE_HOST/public/widget/click/${article.get("itemId").asInt}")
            })
        }
        StubServers.respond(exchange, 200, gson.toJson(JsonObject().apply { add("items", items) }))
    }
}
