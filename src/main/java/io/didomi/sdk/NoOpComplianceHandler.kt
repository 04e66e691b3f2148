package io.didomi.sdk

/**
 * The script evaluator used when the configuration needs no script (no DCS, no GPP): it evaluates
 * nothing. [scriptsRequired] tells whether a script was needed but cannot be run.
 */
internal class NoOpComplianceHandler(private val scriptsRequired: Boolean) : ScriptEvaluator {
    override suspend fun evaluate(script: String): ResultWrapper<String> =
        ResultWrapper.failure(if (scriptsRequired) "Scripts are not supported on this device" else "No script evaluation needed")
}
