/*
 * Internal throwable that carries only a message and no cause.
 */
package io.didomi.sdk

internal class InternalException(message: String) : Throwable(message)
