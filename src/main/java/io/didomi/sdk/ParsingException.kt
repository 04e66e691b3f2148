/*
 * Wraps another throwable as its cause, always with the message "Parsing error".
 */
package io.didomi.sdk

internal class ParsingException(throwable: Throwable) : Throwable("Parsing error", throwable)
