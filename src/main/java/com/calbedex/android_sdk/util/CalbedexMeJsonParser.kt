/*
 * Reads typed values from org.json objects, falling back to a default when the object is null or
 * lacks the key, and turns JSON arrays into lists through a parser applied to each element.
 */
package com.calbedex.android_sdk.util

import org.json.JSONArray
import org.json.JSONObject

internal object CalbedexMeJsonParser {
    /**
     * Only a missing key or a null object gives the default. A present key is read with the
     * throwing getters, so a value of the wrong type raises JSONException.
     */
    fun parseString(json: JSONObject?, key: String, defaultValue: String? = ""): String? {
        return json?.takeIf { it.has(key) }?.getString(key) ?: defaultValue
    }

    fun parseLong(json: JSONObject?, key: String, defaultValue: Long = 0): Long {
        return json?.takeIf { it.has(key) }?.getLong(key) ?: defaultValue
    }

    fun parseInt(json: JSONObject?, key: String, defaultValue: Int = 0): Int {
        return json?.takeIf { it.has(key) }?.getInt(key) ?: defaultValue
    }

    fun parseDouble(json: JSONObject?, key: String, defaultValue: Double = 0.0): Double {
        return json?.takeIf { it.has(key) }?.getDouble(key) ?: defaultValue
    }

    fun parseBoolean(json: JSONObject?, key: String, defaultValue: Boolean = false): Boolean {
        return json?.takeIf { it.has(key) }?.getBoolean(key) ?: defaultValue
    }

    /**
     * optJSONObject returns null for a value that is not an object, and that case also falls back
     * to the default.
     */
    fun parseJson(json: JSONObject?, key: String, defaultValue: JSONObject? = null): JSONObject? {
        return json?.takeIf { it.has(key) }?.optJSONObject(key) ?: defaultValue
    }

    fun <T : Any> parseJson(json: JSONObject?, key: String, parser: (JSONObject?) -> T?): T? {
        return parser(parseJson(json, key))
    }

    fun <T : Any> JSONArray?.parse(jsonObjectParsingFunction: (JSONObject) -> T): List<T> {
        val result = mutableListOf<T>()

        if (this != null) {
            for (i in 0 until this.length()) {
                val json = this.getJSONObject(i)
                result.add(jsonObjectParsingFunction(json))
            }
        }

        return result
    }

    /**
     * A null receiver gives an empty list, but a missing key makes getJSONArray throw.
     */
    fun <T : Any> JSONObject?.parseArray(key: String, jsonObjectParsingFunction: (JSONObject) -> T): List<T> {
        val array = this?.getJSONArray(key)
        return array.parse(jsonObjectParsingFunction)
    }
}
