/*
 * Converts Impression objects to and from JSON with Moshi, mapping the JSON key visibilitySeconds
 * to the seconds property. Reading matches each key against a prebuilt options table and hands the
 * value to a String or Int adapter. It collects every explicit-null and absent-field message
 * before failing, so one JsonDataException can report several problems at once. Writing emits both
 * keys in a fixed order.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImpressionJsonAdapter(moshi: Moshi) : JsonAdapter<Impression>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is clickUrl and 1 is
     * visibilitySeconds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clickUrl", "visibilitySeconds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clickUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "seconds")
    override fun fromJson(reader: JsonReader): Impression {
        // Messages accumulate here instead of throwing at once, so all problems are reported
        // together; being a Set, identical messages appear only once.
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var clickUrl: String? = null
        var seconds: Int? = null
        var clickUrl_set = false
        var seconds_set = false
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key, which is then skipped along with its
            // value; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    clickUrl = stringAdapter.fromJson(reader)
                    if (clickUrl == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("clickUrl", "clickUrl", reader).message!!
                        clickUrl_set = true
                    }
                }

                1 -> {
                    seconds = intAdapter.fromJson(reader)
                    if (seconds == null) {
                        missingProperty =
                            missingProperty + Util.unexpectedNull("seconds", "visibilitySeconds", reader).message!!
                        seconds_set = true
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The _set flag marks a field already reported as an explicit null, so it is not reported
        // again as missing.
        if (!clickUrl_set && clickUrl == null) {
            missingProperty = missingProperty + Util.missingProperty("clickUrl", "clickUrl", reader).message!!
        }

        if (seconds == null && !seconds_set) {
            missingProperty =
                missingProperty + Util.missingProperty("seconds", "visibilitySeconds", reader).message!!
        }

        // The non-null assertions below are reached only when no message was collected, which
        // means both values were read as non-null.
        return if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        } else {
            Impression(clickUrl!!, seconds!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: Impression?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clickUrl")
        stringAdapter.toJson(writer, value.clickUrl)
        writer.name("visibilitySeconds")
        intAdapter.toJson(writer, value.seconds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Impression)"
    }
}
