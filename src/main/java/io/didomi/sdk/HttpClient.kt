/*
 * Sends blocking HTTP GET and POST requests with HttpURLConnection on the calling thread, and
 * hands each outcome to a listener. get and doPostCall both go through doCall. doCall sets
 * timeouts and headers, writes an optional body, reads the whole response and sends it to
 * deliverResponse or deliverError according to the status code. What a listener receives depends
 * on its runtime type: a ResponseListener gets raw text, a JsonResponseHandler gets parsed JSON,
 * and any other Tag gets nothing. Exceptions are logged and passed to deliverError instead of
 * being thrown to the caller.
 */
package io.didomi.sdk

import java.io.BufferedReader
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import org.json.JSONArray
import org.json.JSONObject

/**
 * Simple client triggering HTTP calls and passing the results to listeners.
 */
internal open class HttpClient(private val userAgentRepository: UserAgentProvider) {
    companion object {
        /**
         * In milliseconds, as connectTimeout and readTimeout expect, so 30000 is 30 seconds for
         * each of connecting and reading.
         */
        private const val TIMEOUT = 30000
    }

    /**
     * Triggers an HTTP GET to the given url.
     */
    open fun get(
        urlString: String,
        listener: Tag,
        timeout: Int = TIMEOUT,
        ifModifiedSince: Long = 0
    ) {
        // A GET never carries a body, and the default ifModifiedSince of 0 leaves out the
        // If-Modified-Since header.
        doCall("GET", urlString, null, listener, timeout, ifModifiedSince)
    }

    open fun doPostCall(urlString: String, content: String, listener: Tag, timeout: Int = TIMEOUT) {
        // The content is encoded with Kotlin's default charset, UTF-8.
        doCall("POST", urlString, content.toByteArray(), listener, timeout)
    }

    private fun parseJsonResponse(listener: JsonResponseHandler, response: String) {
        try {
            // Blank text, such as an empty 200 body, becomes one empty JSONObject, so the handler
            // is still called.
            if (response.isBlank()) {
                listener.handleResponses(JSONObject())
            } else if (response.startsWith("[") && response.endsWith("]")) {
                // Only a raw prefix and suffix check is done, so text with leading whitespace such
                // as " [1]" falls through to JSONObject, fails, and ends as an empty object.
                listener.handleResponses(*JSONArray(response).toNonEmptyJsonObjects())
            } else {
                listener.handleResponses(JSONObject(response))
            }
        } catch (e: Exception) {
            Log.e("Cannot parse JSON response", e)
            // On any parse failure the handler still gets an empty JSONObject rather than no call
            // at all.
            listener.handleResponses(JSONObject())
        }
    }

    private fun parseJsonError(listener: JsonResponseHandler, error: String?) {
        // A missing or blank error body is reported as a null response.
        if (error.isNullOrBlank()) {
            listener.handleResponse(null)
        } else {
            try {
                listener.handleResponse(JSONObject(error))
            } catch (e: Exception) {
                Log.e("Cannot parse JSON error response", e)
                listener.handleResponse(null)
            }
        }
    }

    private fun deliverResponse(listener: Tag, response: String) {
        if (listener is ResponseListener) {
            listener.onSuccess(response)
        } else if (listener is JsonResponseHandler) {
            parseJsonResponse(listener, response)
        }
    }

    private fun deliverError(listener: Tag, response: String?) {
        if (listener is ResponseListener) {
            // ResponseListener.onError needs non-null text, so a null body is replaced with a
            // fixed message.
            listener.onError(response ?: "Unknown error")
        } else if (listener is JsonResponseHandler) {
            parseJsonError(listener, response)
        }
    }

    private fun doCall(
        method: String,
        urlString: String,
        body: ByteArray?,
        listener: Tag,
        timeout: Int = TIMEOUT,
        ifModifiedSince: Long = 0
    ) {
        try {
            val connection = URL(urlString)
                .openConnection()
            // A URL such as a file: URL opens a non-HTTP connection, which is reported as an error
            // without any request being made.
            if (connection !is HttpURLConnection) {
                Log.e("Invalid connection type: $connection")
                deliverError(listener, null)
                return
            }

            // All settings must be applied before writeBody or responseCode opens the connection,
            // because request properties cannot be changed after connecting.
            connection.apply {
                connectTimeout = timeout
                readTimeout = timeout
                requestMethod = method
                setRequestProperty("User-agent", userAgentRepository.userAgent)
                setRequestProperty("Content-Type", "application/json")
                if (ifModifiedSince > 0) {
                    setRequestProperty("If-Modified-Since", DateFormatter.Clock.format(ifModifiedSince))
                }

                // The body is only written for POST, so a body passed with any other method is
                // ignored.
                if (method == "POST" && body != null) {
                    writeBody(this, body)
                }
            }

            // Get the response
            val streamReader = openResponseReader(connection)
            // null means the response stream could not be opened, and openResponseReader has
            // already logged the cause.
            if (streamReader == null) {
                deliverError(listener, null)
                return
            }

            // The reader is closed after the whole body has been read into memory.
            val response = streamReader.use { it.readText() }
            // Only 200 to 399 count as success. For example 304 goes to deliverResponse, while 199
            // and 404 go to deliverError.
            if (connection.responseCode >= 400 || connection.responseCode < 200) {
                deliverError(listener, response)
            } else {
                deliverResponse(listener, response)
            }
        } catch (e: MalformedURLException) {
            Log.e("URL is malformed", e)
            deliverError(listener, null)
        } catch (e: IOException) {
            Log.e("Error opening HTTP connection to $urlString (timeout: $timeout)", e)
            deliverError(listener, null)
        } catch (e: Exception) {
            Log.e("Error sending the HTTP request", e)
            deliverError(listener, null)
        }
    }

    private fun writeBody(connection: URLConnection, body: ByteArray) {
        // doOutput must be true before getOutputStream is called, or the stream cannot be opened
        // for writing.
        connection.doOutput = true
        val outputStream: OutputStream = connection.getOutputStream()
        outputStream.write(body)
        outputStream.flush()
        outputStream.close()
    }

    private fun openResponseReader(connection: HttpURLConnection): BufferedReader? {
        return try {
            // Uses the same status range as doCall, so error bodies are read from errorStream.
            if (connection.responseCode >= 400 || connection.responseCode < 200) {
                connection.errorStream.bufferedReader()
            } else {
                connection.inputStream.bufferedReader()
            }
        } catch (exception: IOException) {
            // The configured timeouts are logged so a timeout can be told apart from other
            // connection errors.
            val url = connection.url
            val connectTimeout = connection.connectTimeout
            val readTimeout = connection.readTimeout
            Log.e(
                "Error opening HTTP connection to $url (timeouts: $connectTimeout / $readTimeout)",
                exception
            )
            null
        }
    }
}
