/*
 * Runs a JavaScript string in a fresh Zipline QuickJS engine and returns the outcome as a
 * ResultWrapper of String. evaluate rejects blank scripts and prefixes stub window and console
 * objects. It then evaluates the script while holding a lock on this evaluator and closes the
 * engine in a finally block. A thrown exception, a null or blank result, or a result containing an
 * "error": key becomes a failure. Any other result succeeds with its surrounding quotes stripped.
 */
package io.didomi.sdk

import app.cash.zipline.Zipline
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineDispatcher

class ZiplineScriptEvaluator(private val coroutineDispatcher: CoroutineDispatcher) :
    ScriptEvaluator {

    private val gson = Gson()

    companion object

    data class Error(
        @SerializedName("error") var message: String
    )

    interface ScriptEngine {
        fun eval(script: String): Any?
        fun close()
    }

    class ZiplineScriptEngine(
        private val zipline: Zipline
    ) : ScriptEngine {
        override fun eval(script: String): Any? = zipline.quickJs.evaluate(script)

        override fun close() {
            zipline.close()
        }
    }

    /**
     * A new engine is created on each call, so no script state carries over between evaluations.
     */
    fun createEngine(): ScriptEngine {
        return ZiplineScriptEngine(Zipline.create(coroutineDispatcher))
    }

    override suspend fun evaluate(script: String): ResultWrapper<String> {
        if (script.isBlank()) {
            return ResultWrapper.failure("Script is invalid for evaluation")
        }

        // synchronized blocks the calling thread while the engine runs, so only one evaluation
        // runs at a time per evaluator.
        val result = synchronized(this) {
            val engine = createEngine()
            try {
                engine.eval(wrapScript(script))
            } catch (ex: Exception) {
                ex.printStackTrace()
                // The exception is returned as the block's value so that the when below can tell
                // it apart from a script result.
                ex
            } finally {
                engine.close()
            }
        }

        return when (result) {
            is Exception -> {
                val message = result.message ?: "An error occurred during evaluation"
                ResultWrapper.failure(message)
            }
            else -> {
                extractErrorMessage(result)?.let {
                    ResultWrapper.failure<String>(it)
                } ?: ResultWrapper.success(unwrapQuotes(result))
            }
        }
    }

    private fun wrapScript (script: String): String {
        // Defining window keeps scripts that touch it from failing with a reference error.
        // console.log output is discarded, while console.error stores its message in the error
        // variable.
        return "var window = {};var error;var console = { log: function(message) {}, error: function(message) { error = message} };" +
            script
    }

    private fun extractErrorMessage(result: Any?): String? {
        val resultStr = result?.toString()
        if (resultStr.isNullOrBlank()) {
            return "Result is `$result`"
        }
        // This text check comes before parsing, so only results with an "error": key are parsed as
        // JSON. A parse failure counts as no error.
        if (!resultStr.contains("\"error\":")) {
            return null
        }
        return try {
            gson.fromJson(resultStr, Error::class.java).message
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Strips the double quotes surrounding the evaluated value.
     */
    private fun unwrapQuotes(value: Any?): String {
        // Changes only values that start and end with a quote and have at least one character
        // between them. For example, "abc" in quotes becomes abc, while two bare quotes stay
        // unchanged.
        return value.toString().replace(Regex("^\"(.+)\"$"), "$1")
    }
}
