/*
 * Builds request URLs and runs blocking HTTPS requests, returning the response body as text.
 * execute joins baseUrl and a path, adds the widget config's query parts through appendQuery and
 * appendQueryParams, and opens the connection with the configured timeouts. It turns 4xx and 5xx
 * status codes into IOException and an unknown host into NoInternetConnectionException. Callers
 * set baseUrl and the timeouts before calling execute.
 */
package com.calbedex.android_sdk.network.http

import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.repository.exceptions.NoInternetConnectionException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection
import timber.log.Timber

class ApiClient {
    /**
     * Joined directly with the path in execute with no slash added, so the separator must come
     * from one of the two.
     */
    var baseUrl: String = ""

    /**
     * Read and connect timeouts are in milliseconds and are passed straight to the connection, so
     * 10000 is ten seconds.
     */
    var readTimeout: Int = 10000

    var connectionTimeout: Int = 10000

    companion object {
        /**
         * Each access builds a new client with default fields, so settings made on one instance
         * are not shared with another.
         */
        val instance: ApiClient
            get() {
                return ApiClient()
            }

        /**
         * Append query, if url already contains ?, so add query with &
         */
        fun appendQuery(url: String, query: String?): String {
            if (query == null) {
                return url
            }

            if (query.isEmpty()) {
                return url
            }

            // The query is appended as given, with no encoding: "a?x=1" plus "y=2" gives
            // "a?x=1&y=2", while "a" gives "a?y=2".
            var appendUrl = url
            if (!appendUrl.contains("?")) {
                appendUrl += "?"
            } else {
                appendUrl += "&"
            }

            return appendUrl + query
        }

        /**
         * Map to query params
         */
        fun appendQueryParams(url: String, map: Map<*, *>?): String {
            if (map == null || map.isEmpty()) {
                return url
            }

            // Keys and values are URL-encoded as UTF-8 and joined: {a=1, b=2} becomes "a=1&b=2".
            val query = map.entries.joinToString(separator = "&") {
                // A null key or value becomes the text "null" through toString, and URLEncoder
                // turns spaces into "+".
                URLEncoder.encode(it.key.toString(), "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
            }

            var appendUrl = url
            if (appendUrl.contains("?")) { // question mark is already present
                appendUrl += "&"
            } else {
                appendUrl += "?"
            }

            return appendUrl + query
        }
    }

    /**
     * Execute a http connection
     * @param httpMethod
     * @param path URL path to execute e.g. /path/1.json
     * @param config
     * @param contentType
     * @return the response fetched
     */
    fun execute(
        httpMethod: HttpMethod,
        path: String,
        config: CalbedexMeWidgetConfig? = null,
        contentType: String = "application/json"
    ): String {
        var urlConnection: HttpsURLConnection? = null
        val buffer = StringBuffer()

        try {
            // Append query params, if we have that
            var url = baseUrl + path
            // The order fixes the query layout: the first non-empty part starts with ? unless the
            // path already has one, and each later part is joined with &.
            url = appendQuery(url, config?.segmentsAsQueryParams)
            url = appendQuery(url, config?.exceptSegmentsAsQueryParams)
            url = appendQueryParams(url, config?.storiesQueryItems)

            // Prepare
            val newUrl = URL(url)
            Timber.d("URL:" + newUrl)

            // The cast throws ClassCastException when the URL is not https, before any request is
            // sent.
            urlConnection = newUrl.openConnection() as HttpsURLConnection
            urlConnection.readTimeout = readTimeout
            urlConnection.connectTimeout = connectionTimeout
            urlConnection.requestMethod = httpMethod.value

            // Preparing headers
            urlConnection.setRequestProperty("Accept", "*/*")
            urlConnection.setRequestProperty("Content-Type", contentType)

            // Execute the request
            val responseCode = urlConnection.responseCode
            val responseMessage = urlConnection.responseMessage
            Timber.d("HTTP RESPONSE - URL: $newUrl - Response code: $responseCode message: $responseMessage")

            // For example, 404 falls in 400..499 and fails as an invalid request, and 503 fails as
            // a server error; codes below 400 go on to read the body.
            if (responseCode in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_INTERNAL_ERROR - 1) {
                throw IOException("Invalid request")
            } else if (responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw IOException("Server error")
            }


            // Reading response
            val stream = urlConnection.inputStream
            val reader = BufferedReader(InputStreamReader(stream))

            // readLine drops line breaks, so each body line is followed by a newline.
            var line = reader.readLine()
            while (line != null) {
                buffer.append(line).append('\n')
                line = reader.readLine()
            }

            reader.close()

        } catch (e: UnknownHostException) {
            throw NoInternetConnectionException(e)
        } finally {
            urlConnection?.disconnect()
        }

        // An empty body yields an empty string; otherwise the text ends with a newline.
        return buffer.toString()
    }
}
