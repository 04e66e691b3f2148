/*
 * Builds portal URLs, search query strings and result labels for article search, and checks
 * connectivity. Everything sits in a companion object, and several helpers are extensions on
 * String, String? or Context. The functions keep no shared state.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.valtalia.nativesearchkit.StringIds
import java.net.URL

abstract class SearchUtils {

    companion object {

        /**
         * The parts are joined with no separator before publicationId, so portalUrl must end in a
         * slash; a null id is printed as null.
         */
        fun buildCciObjectsUrl(portalUrl: String, issueId: String?, publicationId: String?) =
            "$portalUrl${publicationId}/issues/${issueId}/OPS/cciobjects.json"

        fun buildImageUrl(portalUrl: String, issueId: String?, imageName: String?, publicationId: String?) =
            "$portalUrl${publicationId}/issues/${issueId}/OPS/$imageName"

        /**
         * Only the protocol and host of this URL are kept, so any port or path is dropped before
         * the search path resource is appended.
         */
        fun String.buildSearchUrl(context: Context) =
            with(URL(this)) {
                "$protocol://$host${context.resources.getString(StringIds.search_path)}"
            }

        fun extractArticleHtmlName(articleFileName: String) =
            articleFileName.split("+").let {
                // For a name like a+b.html this yields b; a name with no plus gives an empty
                // string.
                if (it.size > 1) it[1].substringBefore(".html") else ""
            }

        /**
         * Only a count of exactly one uses the singular word; zero counts as plural.
         */
        fun formatResultCount(size: Int, showing: String, result: String, results: String) =
            if (size == 1) "$showing $size $result" else "$showing $size $results"

        fun String.buildSearchQuery(): String {
            val searchedText = this
            var query = ""
            // Surrounding whitespace is trimmed first, so each word
            // becomes its own clause. "foo bar" gives two clauses joined by OR.
            val searchedTextSplit = searchedText.trim().split("\\s+".toRegex())

            // A blank input still splits into one empty word and yields clauses with empty terms;
            // this early return also skips the log below.
            if (searchedTextSplit.size == 1) {
                return "(CONTENT:${searchedTextSplit[0]} OR articleheadline:${searchedTextSplit[0]})"
            } else {
                // Every word but the last gets a trailing OR, so three words give three clauses
                // joined by two ORs.
                repeat(searchedTextSplit.size - 1) { i ->
                    query += "(CONTENT:${searchedTextSplit[i]} OR articleheadline:${searchedTextSplit[i]}) OR "
                }
                query += "(CONTENT:${searchedTextSplit[searchedTextSplit.size - 1]} OR articleheadline:${searchedTextSplit[searchedTextSplit.size - 1]})"
            }

            Log.d("QUERY", query)
            return query
        }

        fun getOrganizationId(publicationUrl: String): String {
            val url = URL(publicationUrl)
            val path = url.path.trim()
            val parts = path.split("/")
            val lastIndex = parts.size - 1
            var idx = lastIndex
            // This skips empty segments left by slashes: the path /a/b/ splits into empty, a, b,
            // empty, and the loop stops at b. A path with no non-empty segment drives the index
            // below zero and throws.
            while (parts[idx].isEmpty()) {
                idx--
            }
            return "organization_id:${parts[idx]}"
        }

        fun String?.buildPublicationQuery(): String = "publication_id:$this"

        fun getSearchDateFormat(context: Context?): String =
            (context?.getString(StringIds.search_display_date_format) ?: "dd MMMM yyyy")

        fun Context.isOffline(): Boolean {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            // This reports offline when there is no active network or when that network is not
            // connected.
            return netInfo == null || !netInfo.isConnected
        }

    }

}
