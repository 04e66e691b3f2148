/*
 * Contract for consuming JSON responses: several at once, possibly throwing IOException, or one
 * nullable.
 */
package io.didomi.sdk

import java.io.IOException
import org.json.JSONObject

internal interface JsonResponseHandler : Tag {
    @Throws(IOException::class)
    fun handleResponses(vararg responses: JSONObject)

    fun handleResponse(response: JSONObject?)
}
