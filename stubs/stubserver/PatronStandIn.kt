// Stand-in for the app's content backend (PatronApi at https://patron.newsapp.example/, paths as
// chosen in com.selvivex.data.remote.PatronApi). It serves the data files in stubs/data/patron:
// feeds are built from the articles there, filtered by the request's province, path, tag, ids and
// search term (a section asked with a weatherId adds that place's weather, the personal feed the
// weather of the places asked for and the horoscopes; web stories stand in a block of their own);
// articles-media.json holds articles that are served by id only (free-HTML, gallery, video, the legal
// pages), in no feed; the files the articles name on www.newspaper.example and cdn.newspaper.example (images, videos,
// the live stream page) are served as plain placeholders of their kind from stubs/data/patron/media; the user profile
// belongs to the bearer token sent with the request and keeps the updates it receives, like the
// feedback posted to it.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLConnection
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object PatronStandIn {
    const val HOST = "patron.newsapp.example"
    const val MEDIA_HOST = "www.newspaper.example"
    const val CDN_HOST = "cdn.newspaper.example"

    private val gson = Gson()
    private val articles: List<JsonObject> by lazy { read("articles.json").asJsonArray.map { it.asJsonObject } }
    private val byIdOnly: List<JsonObject> by lazy { read("articles-media.json").asJsonArray.map { it.asJsonObject } }
    private val issues: List<JsonObject> by lazy { read("epaper-issues.json").asJsonArray.map { it.asJsonObject } }

    /** Profiles by bearer token; they start from users.json and take the updates PUT to them. */
    val profiles = ConcurrentHashMap<String, JsonObject>()

    /** The paths asked for, in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** Every feedback posted, with the Authorization it came with. */
    val feedback = CopyOnWriteArrayList<JsonObject>()

    fun install() {
        profiles.clear()
        requests.clear()
        read("users.json").asJsonObject.entrySet().forEach { (token, profile) -> profiles[token] = profile.asJsonObject.apply { remove("password") } }
        StubServers.route(HOST) { exchange -> handle(exchange) }
        StubServers.route(MEDIA_HOST) { exchange -> media(exchange, MEDIA_HOST) }
        StubServers.route(CDN_HOST) { exchange -> media(exchange, CDN_HOST) }
    }

    /** Every text the articles hold (their media URLs among them). */
    private val named: Set<String> by lazy {
        fun texts(e: JsonElement): List<String> = when {
            e.isJsonObject -> e.asJsonObject.entrySet().flatMap { texts(it.value) }
            e.isJsonArray -> e.asJsonArray.flatMap(::texts)
            e.isJsonPrimitive && e.asJsonPrimitive.isString -> listOf(e.asString)
            else -> emptyList()
        }
        (articles + byIdOnly).flatMap(::texts).toSet()
    }

    /** A file an article names: the placeholder of its kind (by its extension), if there is one. */
    private fun media(exchange: HttpExchange, host: String) {
        val path = exchange.requestURI.path
        // Every file the articles name gets the placeholder for its extension, so all URLs with
        // the same extension get the same bytes. A real media host serves the file at that path.
        // Any path the articles don't name, and any extension without a placeholder, gets 404.
        val file = File(File(StubData.dir("patron"), "media"), "placeholder." + path.substringAfterLast('/').substringAfterLast('.', ""))
        if ("https://$host$path" !in named || !file.isFile) return notFound(exchange)
        StubServers.respond(exchange, 200, URLConnection.guessContentTypeFromName(file.name), file.readBytes())
    }

    private fun read(name: String): JsonElement =
        File(StubData.dir("patron"), name).reader(StandardCharsets.UTF_8).use { JsonParser.parseReader(it) }

    private fun handle(exchange: HttpExchange) {
        val query = StubData.query(exchange)
        val path = exchange.requestURI.path.removePrefix("/v1/")
        val method = exchange.requestMethod
        requests.add(if (method == "GET") path else "$method $path")
        when {
            path == "status" -> ok(exchange, read("status.json"))
            path == "sections" -> ok(exchange, read("sectionlist.json"))
            path == "urls" -> ok(exchange, read("urls.json"))
            path == "regions" -> ok(exchange, read("regions.json"))
            path == "interests" -> ok(exchange, read("interests.json"))
            path == "weather/places" -> ok(exchange, read("weather-places.json"))
            path == "token/validate" -> if (profileOf(exchange) != null) empty(exchange) else unauthorized(exchange)
            path == "topnews" -> ok(exchange, page("topnews", "Top-News", news(query.one("province"))))
            path == "ticker" -> ok(exchange, page("ticker", "Ticker", news(query.one("ressort"))))
            path == "today" -> ok(exchange, page("today", "Heute", today(news(query.one("ressort")))))
            path == "club" -> ok(exchange, page("club", "Club", underPath("service/club", query.one("province"))))
            path == "section" -> {
                val sectionPath = query.one("path").orEmpty()
                val weather = query.one("weatherId")?.toIntOrNull()?.let { weather(listOf(it)) }
                ok(exchange, page(sectionPath, titleOf(sectionPath), underPath(sectionPath, query.one("province")), weather))
            }
            path == "tag" -> {
                val tag = query.one("tag").orEmpty()
                ok(exchange, page("tag/$tag", query.one("title") ?: tag, withTag(tag)))
            }
            path == "search" -> {
                val term = query.one("term").orEmpty()
                ok(exchange, page("search", term, search(term, query.one("ressort"))))
            }
            path == "myfeed" && method == "POST" -> {
                val body = StubData.body(exchange).asJsonObject
                ok(exchange, page("myfeed", "Meine App", myFeed(body, query.one("ressort"))).also { forMe(it, body) })
            }
            path.startsWith("articles/") -> {
                val article = path.removePrefix("articles/").toIntOrNull()?.let(::article)
                if (article == null) notFound(exchange) else ok(exchange, article)
            }
            path == "article" -> {
                val url = query.one("url").orEmpty()
                val article = articles.firstOrNull { url.isNotEmpty() && it.str("href") == url }
                if (article == null) notFound(exchange) else ok(exchange, article)
            }
            path == "articles" -> {
                val ids = query.all("ids").flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull() }
                ok(exchange, JsonArray().apply { ids.mapNotNull(::article).forEach(::add) })
            }
            path == "user" -> user(exchange, method)
            path == "feedback" && method == "POST" -> {
                val received = StubData.body(exchange).asJsonObject
                received.addProperty("authorization", exchange.requestHeaders.getFirst("Authorization").orEmpty())
                feedback.add(received)
                empty(exchange)
            }
            path == "epaper/issues" -> ok(exchange, currentIssues(query.one("region").orEmpty(), query.one("date")))
            path == "epaper/archive" ->
                ok(exchange, archive(query.one("region").orEmpty(), query.one("from"), query.one("to")))
            path == "epaper/interstitials" -> {
                val pages = read("interstitials.json").asJsonObject
                val region = query.one("region").orEmpty()
                ok(exchange, JsonObject().apply { add("pages", pages.get(region) ?: pages.get("default")) })
            }
            else -> notFound(exchange)
        }
    }

    // ---------------------------------------------------------------- user profile

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    private fun profileOf(exchange: HttpExchange): JsonObject? = bearer(exchange)?.let { profiles[it] }

    private fun user(exchange: HttpExchange, method: String) {
        val token = bearer(exchange)
        val profile = token?.let { profiles[it] } ?: return unauthorized(exchange)
        when (method) {
            "GET" -> ok(exchange, profile)
            "PUT" -> {
                // UserUpdateRequestDto: the profile takes the region, topics, weather ids and
                // bookmarks sent (weatherId in the request is weatherIds in the profile).
                val update = StubData.body(exchange).asJsonObject
                val changed = profile.deepCopy()
                update.get("mainRegion")?.let { changed.add("mainRegion", it) }
                update.get("additionalRegions")?.let { changed.add("additionalRegions", it) }
                update.get("topics")?.let { changed.add("topics", it) }
                update.get("weatherId")?.let { changed.add("weatherIds", it) }
                update.get("bookmarks")?.let { changed.add("bookmarks", it) }
                profiles[token] = changed
                empty(exchange)
            }
            "DELETE" -> {
                profiles.remove(token)
                empty(exchange)
            }
            else -> StubServers.respond(exchange, 405, "{}")
        }
    }

    // ---------------------------------------------------------------- feeds

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun homePath(article: JsonObject): String =
        article.getAsJsonObject("homeSection")?.let { it.str("path") }.orEmpty()

    /** An article without "provinces" is shown everywhere; one with them only in those provinces. */
    private fun visibleIn(article: JsonObject, province: String?): Boolean {
        val provinces = article.get("provinces")?.takeIf { it.isJsonArray }?.asJsonArray ?: return true
        return province != null && provinces.any { it.asString.equals(province, ignoreCase = true) }
    }

    private fun newestFirst(list: List<JsonObject>) = list.sortedByDescending { it.str("published").orEmpty() }

    private fun news(province: String?) =
        newestFirst(articles.filter { !homePath(it).startsWith("service/") && visibleIn(it, province) })

    private fun today(list: List<JsonObject>): List<JsonObject> {
        val latest = list.firstOrNull()?.str("published")?.take(10) ?: return emptyList()
        return list.filter { it.str("published")?.startsWith(latest) == true }
    }

    private fun underPath(path: String, province: String?): List<JsonObject> {
        val prefix = path.trim('/')
        return newestFirst(articles.filter {
            val home = homePath(it)
            (home == prefix || home.startsWith("$prefix/")) && visibleIn(it, province)
        })
    }

    private fun tagsOf(article: JsonObject): List<String> =
        article.getAsJsonArray("tags")?.mapNotNull { it.asJsonObject.str("name") }.orEmpty()

    private fun withTag(tag: String) = newestFirst(articles.filter { article -> tagsOf(article).any { it.equals(tag, ignoreCase = true) } })

    private fun search(term: String, province: String?): List<JsonObject> {
        if (term.isBlank()) return emptyList()
        val needle = term.lowercase(Locale.ROOT)
        return newestFirst(articles.filter { article ->
            (listOf("title", "lead", "kicker").mapNotNull { article.str(it) } + tagsOf(article))
                .any { it.lowercase(Locale.ROOT).contains(needle) } &&
                (province == null || visibleIn(article, province))
        })
    }

    private fun myFeed(body: JsonObject, province: String?): List<JsonObject> {
        val paths = buildList {
            body.str("mainRessort")?.let(::add)
            body.getAsJsonArray("topics")?.forEach { add(it.asString) }
        }.map { it.trim('/') }
        return newestFirst(articles.filter { article ->
            val home = homePath(article)
            paths.any { home == it || home.startsWith("$it/") } && visibleIn(article, province)
        })
    }

    /** RemoteWeather of the places asked for (by poiId), with their readings from today on. */
    private fun weather(ids: List<Int>): JsonArray {
        val places = read("weather-places.json").asJsonObject.getAsJsonArray("places").map { it.asJsonObject }
        val readings = read("weather.json").asJsonObject
        // The stub's readings carry no dates of their own. "current" is stamped with the time of
        // the request, and forecast entry n gets that time plus n+1 days, so the weather always
        // looks fresh. A live weather source dates each reading by the time it is for.
        val now = OffsetDateTime.now().withNano(0)
        val weather = JsonArray()
        ids.forEach { id ->
            val place = places.firstOrNull { it.get("poiId").asInt == id } ?: return@forEach
            val reading = readings.getAsJsonObject(id.toString()) ?: return@forEach
            weather.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("name", place.str("name"))
                addProperty("plz", place.get("postCode").asString)
                add("current", JsonObject().apply {
                    addProperty("date", now.toString())
                    listOf("currentTemp", "currentIcon", "currentIconText").forEach { add(it, reading.get(it)) }
                })
                add("forecast", JsonArray().apply {
                    reading.getAsJsonArray("forecast").forEachIndexed { day, element ->
                        add(element.asJsonObject.deepCopy().apply { addProperty("date", now.plusDays(day + 1L).toString()) })
                    }
                })
            })
        }
        return weather
    }

    /** The personal feed also holds the weather of the requested places and the horoscopes. */
    private fun forMe(page: JsonObject, body: JsonObject) {
        val weather = weather(body.getAsJsonArray("weather")?.map { it.asInt }.orEmpty())
        fun section(type: String, title: String, key: String, list: JsonElement) = JsonObject().apply {
            addProperty("id", "myfeed/$type")
            addProperty("type", type)
            addProperty("title", title)
            addProperty("showTitle", true)
            addProperty("showLink", false)
            add(key, list)
        }
        page.getAsJsonArray("sections").apply {
            add(section("weather", "Wetter", "weather", weather))
            add(section("horoscope", "Horoskop", "horoscopes", read("horoscopes.json")))
        }
    }

    private fun article(id: Int): JsonObject? = (articles + byIdOnly).firstOrNull { it.get("itemId")?.asInt == id }

    private fun titleOf(path: String): String {
        fun find(items: JsonArray?): String? = items?.firstNotNullOfOrNull { element ->
            val item = element.asJsonObject
            if (item.str("sectionPath") == path) item.str("name") else find(item.getAsJsonArray("sections"))
        }
        val list = read("sectionlist.json").asJsonObject
        return listOf("sections", "ressorts", "more").firstNotNullOfOrNull { find(list.getAsJsonArray(it)) }
            ?: path.substringAfterLast('/').replaceFirstChar { it.titlecase(Locale.ROOT) }
    }

    /**
     * SectionResponseDto with one content list: the weather block when the weather is given, the web
     * stories (dynamic content) in a free-HTML block, then the articles.
     */
    private fun page(id: String, title: String, items: List<JsonObject>, weather: JsonArray? = null): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "ressort")
        addProperty("title", title)
        addProperty("showTitle", true)
        addProperty("showLink", false)
        addProperty("oewaPath", "/$id")
        add("sections", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", "$id/list")
                addProperty("type", "content_list")
                addProperty("title", title)
                addProperty("showTitle", false)
                addProperty("showLink", false)
                add("imageUrl", JsonNull.INSTANCE)
                add("recommendationItems", JsonNull.INSTANCE)
                add("blocks", JsonArray().apply {
                    fun block(name: String, type: String, list: List<JsonObject>) = add(JsonObject().apply {
                        addProperty("id", "$id/$name")
                        addProperty("type", type)
                        addProperty("layout", "default")
                        add("items", JsonArray().apply { list.forEach(::add) })
                    })
                    weather?.let { add(JsonObject().apply { addProperty("id", "$id/weather"); addProperty("type", "weather"); add("weather", it) }) }
                    val (stories, others) = items.partition { it.str("typename") == "dynamic_content" }
                    if (stories.isNotEmpty()) block("stories", "freeHTML", stories)
                    block("block", "content_list", others)
                })
            })
        })
    }

    // ---------------------------------------------------------------- e-paper

    private fun day(issue: JsonObject) = issue.str("publishedDate")!!.take(10)

    private fun container(title: String, type: String, list: List<JsonObject>) = JsonObject().apply {
        addProperty("title", title)
        addProperty("type", type)
        add("issues", JsonArray().apply { list.forEach(::add) })
    }

    /** The region's issue of the given day (the newest one when no day is asked), and its supplements. */
    private fun currentIssues(region: String, date: String?): JsonObject {
        val own = issues.filter { it.str("region").equals(region, ignoreCase = true) }
        val regional = own.filter { it.str("kind") == "regional" }.sortedByDescending(::day)
        val chosen = if (date == null) regional.firstOrNull() else regional.firstOrNull { day(it) <= date }
        val requestDay = chosen?.let(::day) ?: date ?: LocalDate.now().toString()
        return JsonObject().apply {
            addProperty("requestDate", "${requestDay}T00:00:00+01:00")
            addProperty("oewaPath", "/epaper/${region.lowercase(Locale.ROOT)}")
            add("topSection", JsonArray().apply { add(container("Ausgabe", "main", listOfNotNull(chosen))) })
            add("sections", JsonArray().apply {
                add(container("Beilagen", "suppl", own.filter { it.str("kind") == "special" }))
            })
        }
    }

    /** The region's regional issues between from and to (days, inclusive), newest first, one section per month. */
    private fun archive(region: String, from: String?, to: String?): JsonObject {
        val inRange = issues.filter {
            it.str("region").equals(region, ignoreCase = true) && it.str("kind") == "regional" &&
                (from == null || day(it) >= from) && (to == null || day(it) <= to)
        }.sortedByDescending(::day)
        val months = inRange.groupBy { day(it).take(7) }
        return JsonObject().apply {
            addProperty("requestDate", OffsetDateTime.now().withNano(0).toString())
            addProperty("oewaPath", "/epaper/archiv/${region.lowercase(Locale.ROOT)}")
            add("topSection", JsonArray())
            add("sections", JsonArray().apply {
                months.forEach { (month, list) -> add(container(month, "archive", list)) }
            })
        }
    }

    // ---------------------------------------------------------------- answers

    private fun ok(exchange: HttpExchange, json: JsonElement) = StubServers.respond(exchange, 200, gson.toJson(json))
    private fun empty(exchange: HttpExchange) = StubServers.respond(exchange, 204, "application/json", ByteArray(0))
    private fun notFound(exchange: HttpExchange) = StubServers.respond(exchange, 404, "{\"error\":\"not found\"}")
    private fun unauthorized(exchange: HttpExchange) = StubServers.respond(exchange, 401, "{\"error\":\"not logged in\"}")
}

/** Where the stand-ins' data files are and how requests are read. */
object StubData {
    /** stubs/data/<name>: the stubs folder is -Dstubs.dir, else the folder of the JVM hosts file, else ./stubs. */
    fun dir(name: String): File {
        val stubs = System.getProperty("stubs.dir")?.let(::File)
            ?: System.getProperty("jdk.net.hosts.file")?.let { File(it).absoluteFile.parentFile }
            ?: File("stubs")
        return File(File(stubs, "data"), name)
    }

    class Query(private val values: Map<String, List<String>>) {
        fun one(key: String): String? = values[key]?.firstOrNull()
        fun all(key: String): List<String> = values[key].orEmpty()
    }

    fun query(exchange: HttpExchange): Query {
        val raw = exchange.requestURI.rawQuery ?: return Query(emptyMap())
        return Query(raw.split('&').filter { it.isNotEmpty() }.map { pair ->
            val key = pair.substringBefore('=')
            val value = if ('=' in pair) pair.substringAfter('=') else ""
            decode(key) to decode(value)
        }.groupBy({ it.first }, { it.second }))
    }

    fun form(exchange: HttpExchange): Query {
        val raw = String(exchange.requestBody.readBytes(), StandardCharsets.UTF_8)
        return Query(raw.split('&').filter { it.isNotEmpty() }.map { pair ->
            decode(pair.substringBefore('=')) to decode(pair.substringAfter('=', ""))
        }.groupBy({ it.first }, { it.second }))
    }

    fun body(exchange: HttpExchange): JsonElement =
        exchange.requestBody.reader(StandardCharsets.UTF_8).use { JsonParser.parseReader(it) }

    private fun decode(value: String) = URLDecoder.decode(value, StandardCharsets.UTF_8)
}
