/*
 * Receives the outcome of a request as a string, on either success or error.
 */
package io.didomi.sdk

interface ResponseListener : Tag {
    fun onSuccess(response: String)
    fun onError(response: String)
}
