/*
 * Moshi adapter that reads and writes SegmentContext as a JSON object whose siteId and url keys
 * are both required non-null strings. Reading accepts the keys in any order and skips unknown
 * keys. Each absent key or explicit null adds a message, and all messages are thrown together as
 * one JsonDataException before the object is built.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SegmentLookupRequest_SegmentContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentLookupRequest.SegmentContext>() {

    /**
     * Index 0 is siteId and 1 is url, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("siteId", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "siteId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SegmentLookupRequest.SegmentContext)"

    override fun fromJson(reader: JsonReader): SegmentLookupRequest.SegmentContext {
        var errors = emptySet<String?>()
        var siteId: String? = null
        var url: String? = null
        reader.beginObject()
        var siteId_set = false
        var url_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    siteId = stringAdapter.fromJson(reader)
                    if (siteId == null) {
                        errors += Util.unexpectedNull("siteId", "siteId", reader).message
                        // The flag keeps an explicit null from also being reported as missing
                        // after the loop.
                        siteId_set = true
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        errors += Util.unexpectedNull("url", "url", reader).message
                        url_set = true
                    }
                }
                -1 -> {
                    // This branch handles an unknown key; skipName is needed because selectName
                    // leaves an unmatched name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!siteId_set && siteId == null) {
            errors += Util.missingProperty("siteId", "siteId", reader).message
        }

        if (!url_set && url == null) {
            errors += Util.missingProperty("url", "url", reader).message
        }

        // For example, {"siteId":null} yields two lines: an unexpected null for siteId and a
        // missing property for url.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return SegmentLookupRequest.SegmentContext(siteId = siteId!!, url = url!!)
    }

    override fun toJson(writer: JsonWriter, value: SegmentLookupRequest.SegmentContext?) {
        // Callers that may pass null need the nullSafe() wrapper around this adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("siteId")
        stringAdapter.toJson(writer, value.siteId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

}
