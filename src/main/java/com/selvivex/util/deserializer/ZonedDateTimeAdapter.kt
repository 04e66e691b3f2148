/*
 * Gson adapter that reads a ZonedDateTime from a string or JSON null, and writes it back via
 * toString.
 */
package com.selvivex.util.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import org.threeten.bp.ZonedDateTime

class ZonedDateTimeAdapter : TypeAdapter<ZonedDateTime>() {
    override fun read(jsonReader: JsonReader): ZonedDateTime? {
        // nextNull throws without consuming anything when the next token is not null, so the catch
        // can still read that same token as a string.
        try {
            jsonReader.nextNull()
            return null
        } catch (ignored: Throwable) {
            // A malformed string makes parse throw, and that error leaves the adapter.
            return ZonedDateTime.parse(jsonReader.nextString())
        }
    }

    override fun write(jsonWriter: JsonWriter, value: ZonedDateTime?) {
        // A null value becomes a JSON null through JsonWriter's null handling.
        jsonWriter.value(value?.toString())
    }

}
