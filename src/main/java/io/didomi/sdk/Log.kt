/*
 * Filters log calls by a shared, mutable level and forwards the remaining calls to
 * android.util.Log under one fixed tag. Each of the five level methods first asks
 * preventLogForLevel whether its Android priority is below the configured level. If it is, the
 * method returns early; otherwise it passes the message and the optional throwable through
 * unchanged.
 */
package io.didomi.sdk

import androidx.annotation.Keep

@Keep
object Log {
    private const val TAG = "Didomi"

    /**
     * Default logging level is 4, which is [android.util.Log.INFO]
     */
    @JvmStatic
    var level = android.util.Log.INFO

    @JvmStatic
    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null) {
        if (preventLogForLevel(android.util.Log.DEBUG)) {
            return
        }

        android.util.Log.d(TAG, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) {
        if (preventLogForLevel(android.util.Log.ERROR)) {
            return
        }
        android.util.Log.e(TAG, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null) {
        if (preventLogForLevel(android.util.Log.INFO)) {
            return
        }
        android.util.Log.i(TAG, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun v(message: String, throwable: Throwable? = null) {
        if (preventLogForLevel(android.util.Log.VERBOSE)) {
            return
        }
        android.util.Log.v(TAG, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null) {
        if (preventLogForLevel(android.util.Log.WARN)) {
            return
        }
        android.util.Log.w(TAG, message, throwable)
    }

    /**
     * A call is suppressed only when level is strictly higher than its priority, so the configured
     * level itself still logs: with level INFO (4), a DEBUG (3) call is dropped because 4 > 3,
     * while INFO (4) and WARN (5) calls pass.
     */
    internal fun preventLogForLevel(logLevel: Int): Boolean = level > logLevel
}
