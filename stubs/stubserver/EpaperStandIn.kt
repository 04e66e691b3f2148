// Stand-in for the e-paper backends on digital.newspaper.example (and the search host
// search-qa.example):
// - the issue distribution server (ccidist): every issue URL ".../OPS/<file>" (the readerUrl
//   ".../OPS/cciobjects.json" and the files it lists, asked with "?rev=") is answered from the
//   sample two-page issue in stubs/data/epaper/issue, with an ETag per file so that a second
//   request for an unchanged cciobjects.json gets 304; an issue's cover images (".../cover*.jpg")
//   are the sample issue's first page thumbnail;
// - the archive search (a Solr select handler at the path the app's "search_path" names): it
//   searches the article texts in stubs/data/epaper/search-index.json for real: the query's
//   "CONTENT:<word>" and "articleheadline:<word>" clauses (joined by OR) match words of the
//   article text or headline, each filter query (fq) "<field>:<value>" or
//   "issue_date:[<from> TO <to>]" must hold, "sort" orders by a field, "start" and "rows" page.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object EpaperStandIn {
    const val HOST = "digital.newspaper.example"
    const val SEARCH_HOST = "search-qa.example"
    const val SEARCH_PATH = "/solr/articles/select"

    private val gson = Gson()

    /** Every issue file path asked for, in order (for tests). */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    fun install() {
        requests.clear()
        StubServers.route(HOST) { exchange -> handle(exchange) }
        StubServers.route(SEARCH_HOST) { exchange -> handle(exchange) }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path.endsWith("/select") || path == SEARCH_PATH -> search(exchange)
            path.contains("/OPS/") -> issueFile(exchange, path.substringAfterLast("/OPS/"))
            path.substringAfterLast('/').startsWith("cover") -> file(exchange, "page1_pdf_thumb.png")
            else -> StubServers.respond(exchange, 404, "{\"error\":{\"msg\":\"not found\"}}")
        }
    }

    private fun issueFile(exchange: HttpExchange, name: String) {
        requests.add(name)
        file(exchange, name)
    }

    private fun file(exchange: HttpExchange, name: String) {
        val file = File(StubData.dir("epaper"), "issue/$name")
        if (name.contains("..") || !file.isFile) {
            StubServers.respond(exchange, 404, "text/plain", "not found".toByteArray())
            return
        }
        val bytes = file.readBytes()
        val eTag = "\"" + MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) } + "\""
        if (eTag == exchange.requestHeaders.getFirst("If-None-Match")) {
            exchange.sendResponseHeaders(304, -1)
            exchange.close()
            return
        }
        exchange.responseHeaders.add("ETag", eTag)
        exchange.responseHeaders.add("Last-Modified", "Wed, 16 Dec 2026 05:00:00 GMT")
        StubServers.respond(exchange, 200, contentType(name), bytes)
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "json" -> "application/json"
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "html" -> "text/html; charset=utf-8"
        "css" -> "text/css"
        "js" -> "application/javascript"
        else -> "application/octet-stream"
    }

    private fun index(): List<JsonObject> =
        File(StubData.dir("epaper"), "search-index.json").reader(StandardCharsets.UTF_8).use { reader ->
            JsonParser.parseReader(reader).asJsonArray.map { it.asJsonObject }
        }

    private fun search(exchange: HttpExchange) {
        val query = StubData.query(exchange)
        val q = query.one("q") ?: "*:*"
        val filters = query.all("fq")
        var docs = index().filter { matchesQuery(it, q) && filters.all { f -> matchesFilter(it, f) } }
        query.one("sort")?.split(' ')?.let { parts ->
            val field = parts[0]
            val sorted = docs.sortedBy { value(it, field) }
            docs = if (parts.getOrNull(1).equals("desc", ignoreCase = true)) sorted.reversed() else sorted
        }
        val start = query.one("start")?.toIntOrNull() ?: 0
        val rows = query.one("rows")?.toIntOrNull() ?: 10
        val page = docs.drop(start).take(rows)
        val body = JsonObject().apply {
            add("responseHeader", JsonObject().apply {
                addProperty("status", 0)
                addProperty("QTime", 1)
                add("params", JsonObject().apply {
                    add("fq", JsonArray().apply { filters.forEach { add(it) } })
                    addProperty("q", q)
                    addProperty("sort", query.one("sort") ?: "")
                    addProperty("start", start.toString())
                })
            })
            add("response", JsonObject().apply {
                addProperty("numFound", docs.size)
                addProperty("start", start)
                addProperty("numFoundExact", true)
                add("docs", JsonArray().apply { page.forEach { add(it) } })
            })
        }
        StubServers.respond(exchange, 200, gson.toJson(body))
    }

    private fun value(doc: JsonObject, field: String): String {
        val element: JsonElement? = doc.get(field)
        return when {
            element == null || element.isJsonNull -> ""
            element.isJsonArray -> element.asJsonArray.joinToString(" ") { it.asString }
            else -> element.asString
        }
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()

    /** "*:*" matches all; otherwise any clause "<field>:<word>" whose word is a word of that field. */
    private fun matchesQuery(doc: JsonObject, q: String): Boolean {
        if (q.trim() == "*:*") return true
        val clauses = Regex("(\\w+):([^\\s()]+)").findAll(q).toList()
        if (clauses.isEmpty()) return false
        return clauses.any { clause ->
            val (field, word) = clause.destructured
            word.lowercase().trim('"') in words(value(doc, field))
        }
    }

    private fun matchesFilter(doc: JsonObject, filter: String): Boolean {
        val field = filter.substringBefore(':')
        val wanted = filter.substringAfter(':')
        val actual = value(doc, field)
        val range = Regex("\\[(.+) TO (.+)]").matchEntire(wanted)
        if (range != null) {
            val (from, to) = range.destructured
            return (from == "*" || actual >= from) && (to == "*" || actual <= to)
        }
        return actual == wanted
    }
}
