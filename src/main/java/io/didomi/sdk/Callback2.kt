/*
 * Single-method callback with no arguments and no result, implementable by a lambda.
 */
package io.didomi.sdk

fun interface Callback2 {
    fun execute()
}
