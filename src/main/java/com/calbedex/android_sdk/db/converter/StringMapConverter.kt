/*
 * Room converter storing a string map as JSON object text; a null map is written as an empty
 * object, so reading it back gives an empty map, not null.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import org.json.JSONObject

internal class StringMapConverter {

    @TypeConverter
    fun fromMap(map: Map<String, String>?): String {
        val jsonObject = JSONObject(map ?: emptyMap<String, String>())
        return jsonObject.toString()
    }

    @TypeConverter
    fun toMap(jsonString: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Throws JSONException if the column text is not a JSON object.
        val jsonObject = JSONObject(jsonString)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.optString(key, "")
            map[key] = value
        }
        return map
    }
}
