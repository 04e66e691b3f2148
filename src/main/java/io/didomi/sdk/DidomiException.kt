/*
 * Declares an internal throwable type with no message or cause.
 */
package io.didomi.sdk

internal class DidomiException: Throwable()
