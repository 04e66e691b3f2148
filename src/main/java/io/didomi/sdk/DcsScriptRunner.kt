package io.didomi.sdk

import android.content.Context

/**
 * Encodes the consent token into a DCS (Didomi Consent String) by running the SDK's DCS encoder
 * script (assets/js/dcs-v{version}.js) in the script evaluator.
 */
internal class DcsScriptRunner(
    private val context: Context,
    private val scriptEvaluator: ScriptEvaluator
) {
    suspend fun runDcsEncoder(consentTokenJson: String, version: Int): ResultWrapper<String> {
        val encoder = try {
            context.readAssetText("js/dcs-v$version.js")
        } catch (e: Exception) {
            return ResultWrapper.failure("No DCS encoder for version $version")
        }
        return scriptEvaluator.evaluate("$encoder\nDidomiDcs.encode($consentTokenJson);")
            ?: ResultWrapper.failure("DCS encoding failed")
    }
}
