/*
 * Declares one suspending operation that runs a script string and returns its string outcome
 * wrapped in a ResultWrapper, or null.
 */
package io.didomi.sdk

internal interface ScriptEvaluator {
    suspend fun evaluate(
        script: String,
    ): ResultWrapper<String>?
}
