package io.didomi.sdk.consent

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.didomi.sdk.GppSectionData
import io.didomi.sdk.ResultWrapper
import io.didomi.sdk.ScriptEvaluator
import io.didomi.sdk.readAssetText

/**
 * A [GppEncoder] instance encodes the GPP string based on the user choices.
 */
internal open class GppEncoder (
    context: Context,
    private val javaScriptEngine: ScriptEvaluator
) {

    /**
     * Read from assets on the first encode and reused afterwards.
     */
    private val script: String by lazy { context.readAssetText("js/gpp.js") }

    private val gson = Gson()
    private val listType = object : TypeToken<Map<String, GppSectionData>>() {}.type

    open suspend fun encode(gppConfig: String, currentUserStatus: String): ResultWrapper<out Map<String, GppSectionData>> {

        try {
            val wrapperEvaluateScript = buildScript(gppConfig, currentUserStatus)
            val wrapperEvaluateJsonString = javaScriptEngine.evaluate(wrapperEvaluateScript)

            // An empty result means evaluation produced no value, and its error is passed on.
            if (wrapperEvaluateJsonString == null || wrapperEvaluateJsonString.isEmpty()) {
                // Evaluating the encoding script failed
                return ResultWrapper.failure<Map<String, GppSectionData>>(wrapperEvaluateJsonString?.getError() ?: Throwable("No result"))
            }

            // Parse the returned string into the map of GPP sections
            val jsonString = wrapperEvaluateJsonString.getValue()
            val jsonMap: Map<String, GppSectionData> = gson.fromJson(jsonString, listType)

            return ResultWrapper.success(jsonMap)
        } catch (e: Exception) {
            return ResultWrapper.failure(e)
        }
    }

    /**
     * Constructs the script that will encode the GPP string based on the user choices
     * To be passed to the JavaScript Engine
     *
     * @param gppConfig A Json object
     * @param currentUserStatus The user's current user status
     */
    private fun buildScript(gppConfig: String, currentUserStatus: String): String {
        // gppConfig and currentUserStatus are pasted in as literal JavaScript, so both must be
        // valid JSON. The final expression yields a JSON string of either the GPP variables or an
        // error object.
        return """
        $script
        var initGPPParameters = {
            "gppConfig": $gppConfig,
            "cmpID": 7,
            "cmpVersion": 1
        };
        GppModule.initGPPCmpApi(initGPPParameters);
        GppModule.updateGPP($currentUserStatus);
        var gppValues = GppModule.getGPPVariables();
        if (error) {
            JSON.stringify({ error: error });
        } else {
            JSON.stringify(gppValues);
        }
    """.trimIndent()
    }
}
