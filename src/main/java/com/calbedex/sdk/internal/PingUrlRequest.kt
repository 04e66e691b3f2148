/*
 * Sends a blocking GET to a URL and discards the reply, logging any failure under the crash report
 * manager's tag instead of throwing.
 */
package com.calbedex.sdk.internal

import android.util.Log
import com.calbedex.android_sdk.helpers.CrashReportManager
import com.calbedex.android_sdk.network.http.HttpMethod
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

internal class PingUrlRequest(
    private val url: String,
    private val reportManager: CrashReportManager
) {
    fun execute() {
        var connection: HttpURLConnection? = null
        try {
            val requestUrl = URL(url)
            connection =  requestUrl.openConnection() as HttpURLConnection
            connection.requestMethod = HttpMethod.GET.name
            connection.connectTimeout = 5000 // 5 seconds
            connection.readTimeout = 5000 // 5 seconds
            connection.connect()
            // Reading the response code waits for the server's reply; the value itself is dropped.
            connection.responseCode
        } catch (e: SocketTimeoutException) {
            // This clause must precede the IOException one, because SocketTimeoutException is a
            // subclass of IOException.
            Log.d(reportManager.logTag, "Connection timed out: ${e.message}")
        } catch (e: IOException) {
            Log.d(reportManager.logTag, "Network error: ${e.message}")
        } catch (e: Exception) {
            // Catches any other Exception, so none reaches the caller.
            Log.d(reportManager.logTag, "Unexpected error: ${e.message}")
        } finally {
            // Runs on success or failure; connection stays null if the URL or openConnection step
            // threw.
            connection?.disconnect()
        }
    }
}
