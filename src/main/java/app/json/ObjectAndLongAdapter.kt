package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads plain objects through the next adapter for Any, except that a whole number is read as a Long
 * (Moshi alone gives every number as a Double).
 */
class ObjectAndLongAdapter(
    private val objectAdapter: JsonAdapter<Any>,
    private val longAdapter: JsonAdapter<Long>,
) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() == JsonReader.Token.NUMBER) {
            val asLong = try {
                longAdapter.fromJson(reader.peekJson())
            } catch (e: Exception) {
                null
            }
            if (asLong != null) {
                reader.skipValue()
                return asLong
            }
        }
        return objectAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        objectAdapter.toJson(writer, value)
    }
}
