/*
 * Converts Segment objects to and from JSON objects with the keys id, shortId and type. fromJson
 * reads the keys in any order and skips unknown ones. It collects every null or missing-field
 * problem into one set and throws them as a single JsonDataException, and it builds the Segment
 * only when no problem was found. toJson writes all three keys in a fixed order and rejects a null
 * value.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Segment>() {

    /**
     * selectName returns this list's index of the key read (0 id, 1 shortId, 2 type) or -1 for any
     * other key, so the order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "shortId", "type")

    /**
     * One String adapter serves both id and shortId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val segmentTypeAdapter: JsonAdapter<SegmentType> = moshi.adapter(
        SegmentType::class.java,
        emptySet(), "type"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Segment)"

    override fun fromJson(reader: JsonReader): Segment {
        // Problems are gathered rather than thrown at once, so one exception reports all of them;
        // because this is a set, identical messages appear only once.
        var errors = emptySet<String?>()
        var id: String? = null
        var shortId: String? = null
        var type: SegmentType? = null
        reader.beginObject()
        var id_set = false
        var shortId_set = false
        var type_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        errors += Util.unexpectedNull("id", "id", reader).message
                        // Marks the key as seen, so the check after the loop does not add a
                        // second, missing-property message for the same explicit null.
                        id_set = true
                    }
                }
                1 -> {
                    shortId = stringAdapter.fromJson(reader)
                    if (shortId == null) {
                        errors += Util.unexpectedNull(
                            "shortId", "shortId",
                            reader
                        ).message
                        shortId_set = true
                    }
                }
                2 -> {
                    type = segmentTypeAdapter.fromJson(reader)
                    if (type == null) {
                        errors += Util.unexpectedNull(
                            "type", "type",
                            reader
                        ).message
                        type_set = true
                    }
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!id_set && id == null) {
            errors += Util.missingProperty("id", "id", reader).message
        }

        if (!shortId_set && shortId == null) {
            errors += Util.missingProperty("shortId", "shortId", reader).message
        }

        if (!type_set && type == null) {
            errors += Util.missingProperty("type", "type", reader).message
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! cannot fail here: each null field has added either an unexpected-null or a
        // missing-property message, and any message throws above.
        return Segment(id = id!!, shortId = shortId!!, type = type!!)
    }

    override fun toJson(writer: JsonWriter, value: Segment?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("shortId")
        stringAdapter.toJson(writer, value.shortId)
        writer.name("type")
        segmentTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
