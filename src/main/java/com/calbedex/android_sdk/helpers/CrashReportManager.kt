/*
 * Sends exception reports as a GET ping: a CrashReport is serialized to JSON, wrapped with fixed
 * logger fields into query parameters, and fired on an IO coroutine. The three-argument
 * logException does the encoding, while the overload builds the CrashReport from a message,
 * exception and story, reading account and environment from CalbedexMe. baseUrl and envName are
 * instance state: a non-null environment overwrites them, and a null one reuses whatever an
 * earlier call set.
 */
package com.calbedex.android_sdk.helpers

import android.net.Uri
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEnv
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.network.model.CrashReport
import com.calbedex.sdk.internal.PingUrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class CrashReportManager {

    internal val logTag: String = "CrashlyticsManager"
    private var baseUrl: String = "https://events.sdk-vendor.example/"
    private var envName: String = ""

    fun logException(
        crashReport: CrashReport,
        environment: CalbedexMeEnv?,
        storyId: String = "0"
    ) {
        environment?.let {
            baseUrl = environment.getCrashReportBaseUrl()
            envName = environment.getCrashReportEnvName()
        }

        // Only a non-negative numeric story id is sent, anything else becomes "0"
        var storyId = storyId
        if (storyId.isNotEmpty()) {
            try {
                // For example, "42" stays "42", "-3" becomes "0", "007" comes back as "7", and
                // "abc" throws NumberFormatException and becomes "0".
                val parsedStoryId = storyId.toInt()
                storyId = if (parsedStoryId < 0) "0" else parsedStoryId.toString()
            } catch (e: NumberFormatException) {
                storyId = "0"
            }
        } else {
            storyId = "0"
        }

        val crashJson = JSONObject().apply {
            put("type", crashReport.type)
            put("timestamp", crashReport.timestamp)
            put("message", crashReport.message)
            put("stack", crashReport.stack)
            put("userAgent", crashReport.userAgent)
            put("platform", crashReport.platform)
            put("language", crashReport.language)
            put("url", crashReport.url)
            // isMobile is sent as the string "true", not a JSON boolean.
            put("isMobile", "true")

            // Add metadata as nested JSON object
            put("metadata", JSONObject().apply {
                put("appVersion", crashReport.sdkVersion)
            })

            // Add top-level fields
            put("account_id", crashReport.accountId)
        }

        // The report's own account id travels inside data, while the top-level account_id is
        // always the fixed logger value.
        val params = mapOf(
            "account_id" to "_sdk_logger",
            "story_id" to storyId,
            "env" to envName,
            "action" to "exception_log",
            "name" to "exception",
            "data" to crashJson.toString()
        )

        val builder =  Uri.parse(baseUrl).buildUpon()
        // appendQueryParameter encodes each value, so the JSON in data arrives percent-encoded.
        params.forEach { (key, value) -> builder.appendQueryParameter(key,value) }
        val url = builder.build().toString()

        // Each call creates a new scope that nothing keeps or cancels, so logException returns
        // before the request is sent.
        CoroutineScope(Dispatchers.IO).launch {
            PingUrlRequest(url, this@CrashReportManager).execute()
        }
    }

    fun logException(logMessage: String, ex: Exception?, story: StoryWithSeen?) {
        // A null story gives story id 0 and an empty url.
        val storyId = story?.story?.id ?: 0
        val storyUrl = story?.story?.url ?: ""
        // CalbedexMe.instance is read only after initialization; before that, env is null and the
        // previous environment values stay in use.
        val env = if (CalbedexMe.isInitialized()) CalbedexMe.instance.env else null
        val accountId = if (CalbedexMe.isInitialized()) CalbedexMe.instance.accountId else ""

        val crashReport = CrashReport()
        crashReport.message = logMessage
        // A null exception leaves the stack empty.
        crashReport.stack = ex?.stackTraceToString() ?: ""
        crashReport.accountId = accountId
        crashReport.url = storyUrl
        logException(crashReport, env, storyId.toString())
    }
}
