/*
 * Timber debug tree that prints only non-verbose messages carrying the shared log prefix, tagging
 * each one with its calling method.
 */
package com.valtalia.enews.util.logger

import android.util.Log
import timber.log.Timber

class CustomTimberLoggingTree: Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String? { // Prefix the tag with the calling method's name
        // A call from onCreate in a class whose default tag is MainActivity gets the tag
        // onCreate:MainActivity.
        return String.format(
            "%s:%s",
            element.methodName,
            super.createStackElementTag(element)
        )
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority != Log.VERBOSE && message.contains(ILoggingConstants.STIBO_DX_LOG_MSG_PREFIX)) {
            super.log(priority, tag, message, t)
        }
    }

}
