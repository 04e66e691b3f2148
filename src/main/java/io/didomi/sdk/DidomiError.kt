/*
 * Exception that holds a message and an ErrorType, and can turn them into an ErrorEvent that uses
 * the unprefixed message.
 */
package io.didomi.sdk

import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.ErrorType

/**
 * A Didomi Exception.
 */
class DidomiError(private val errorMessage: String, private val type: ErrorType, cause: Exception? = null) : Exception("Didomi Error : $errorMessage", cause) {
    fun toErrorEvent() = ErrorEvent(errorMessage, type)
}
