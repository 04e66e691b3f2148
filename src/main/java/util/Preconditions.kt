/*
 * Throws the standard argument or state exception carrying the given message.
 */
package util

object Preconditions {
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }
}
