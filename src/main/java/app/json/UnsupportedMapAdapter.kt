/*
 * Moshi adapter for JsonRecord whose fromJson and toJson just forward to readValue and writeValue.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import model.JsonRecord

/**
 * Holds the Map<String, List<String>> adapter that MapAndObjectAdapterFactory passes in.
 */
class UnsupportedMapAdapter(
    private val mapAdapter: JsonAdapter<Map<String, List<String>>>,
) : JsonAdapter<JsonRecord>() {

    // Reading is not supported yet
    fun readValue(reader: JsonReader): JsonRecord = TODO("Not yet implemented")

    // Writing is not supported; always fails
    fun writeValue(out: JsonWriter, value: JsonRecord?): Unit =
        throw IllegalArgumentException("Required value was null.")

    /**
     * Reading is delegated whole to readValue, so any change to parsing belongs there.
     */
    override fun fromJson(reader: JsonReader): JsonRecord? {
        return readValue(reader)
    }

    override fun toJson(out: JsonWriter, value: JsonRecord?) {
        return writeValue(out, value)
    }
}
