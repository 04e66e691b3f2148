/*
 * Forwards Timber warnings and errors to Crashlytics as non-fatal exceptions and ignores every
 * other priority. If a log has no throwable, the tree builds a CrashlyticsException from a
 * priority label and the message. That exception's stack trace is trimmed of Timber and tree
 * frames, so the report points at the code that logged.
 */
package com.selvivex.util.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    private fun getCustomExceptionMessage(priority: Int, message: String) =
        getPriorityName(priority) + message

    /**
     * Unknown priority values fall back to the NO_PRIORITY label.
     */
    private fun getPriorityName(priority: Int): String {
        return when (priority) {
            Log.ASSERT -> "ASSERT: "
            Log.DEBUG -> "DEBUG: "
            Log.ERROR -> "ERROR: "
            Log.INFO -> "INFO: "
            Log.VERBOSE -> "VERBOSE: "
            Log.WARN -> "WARN: "
            else -> "NO_PRIORITY: "
        }
    }

    /**
     * The tag is ignored. An attached throwable is recorded as it is; otherwise Log.ERROR with
     * message "x" is recorded as a CrashlyticsException whose message is "ERROR: x".
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.WARN, Log.ERROR -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        t ?: CrashlyticsException(
                            getCustomExceptionMessage(
                                priority,
                                message
                            )
                        )
                    )
            }
            else -> {
                //logging nothing
            }
        }
    }

    /**
     * Inner class, so each instance holds a reference to its tree.
     */
    inner class CrashlyticsException(message: String) : Throwable(message) {

        // Removes Timber and CrashlyticsTree frames from the stack trace
        @Synchronized
        override fun fillInStackTrace(): Throwable {
            // The Throwable constructor calls fillInStackTrace, so trimming happens when the
            // exception is created. The superclass call captures the full trace first, and the
            // filtered list then replaces it.
            super.fillInStackTrace()
            val stackTrace = stackTrace
            val list = ArrayList<StackTraceElement>()
            for (stackTraceElement in stackTrace) {
                // A frame is dropped if its file name or its class name contains the simple name
                // of Timber or of CrashlyticsTree. A null name skips only its own test.
                if (stackTraceElement.fileName != null) {
                    if (stackTraceElement.fileName.contains(
                            Timber::class.java.simpleName
                        )
                    ) {
                        continue
                    }
                    if (stackTraceElement.fileName.contains(
                            CrashlyticsTree::class.java.simpleName
                        )
                    ) {
                        continue
                    }
                }

                if (stackTraceElement.className != null) {
                    if (stackTraceElement.className.contains(
                            Timber::class.java.simpleName
                        )
                    ) {
                        continue
                    }
                    if (stackTraceElement.className.contains(
                            CrashlyticsTree::class.java.simpleName
                        )
                    ) {
                        continue
                    }
                }

                list.add(stackTraceElement)
            }

            // Replaces the captured trace with the kept frames, in their original order.
            this.stackTrace = list.toTypedArray()

            return this
        }
    }

}
