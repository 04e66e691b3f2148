package io.didomi.sdk

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts a [JSONArray] to an array of [JSONObject] and discards any empty values
 * @return array of [JSONObject] (discards any empty values)
 */
@Throws(JSONException::class)
internal fun JSONArray.toNonEmptyJsonObjects(): Array<JSONObject> =
    (0 until length()).map { getJSONObject(it) }.filter { it.length() > 0 }.toTypedArray()
