/*
 * Moshi adapter for SegmentLookupResponse in which both properties are optional. An absent key
 * leaves the constructor's empty-list default in place, while a key present with a null value is
 * an error. Unknown keys are skipped, and errors are collected and thrown together. Which
 * constructor call builds the result depends on which of the two lists were read. toJson always
 * writes both keys.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SegmentLookupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentLookupResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("segments", "segmentCompositionTrees")

    /**
     * The list adapters are built from parameterized types, so Moshi resolves an element adapter
     * for the entries.
     */
    private val segmentsAdapter: JsonAdapter<List<Segment>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Segment::class.java
        ),
        emptySet(), "segments"
    )

    private val segmentCompositionTreesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(), "segmentCompositionTrees"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SegmentLookupResponse)"

    override fun fromJson(reader: JsonReader): SegmentLookupResponse {
        var errors = emptySet<String?>()
        var segments: List<Segment>? = null
        var segmentCompositionTrees: List<String>? = null
        reader.beginObject()
        // No _set flags are kept, because a missing key is not an error for this type.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = segmentsAdapter.fromJson(reader)
                    if (result == null) {
                        // If the key appeared earlier with a list, that list stays in segments,
                        // yet the recorded message still fails the whole read.
                        errors += Util.unexpectedNull("segments", "segments", reader).message
                    } else {
                        segments = result
                    }
                }
                1 -> {
                    val result = segmentCompositionTreesAdapter.fromJson(reader)
                    if (result == null) {
                        errors += Util.unexpectedNull(
                            "segmentCompositionTrees", "segmentCompositionTrees",
                            reader
                        ).message
                    } else {
                        segmentCompositionTrees = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Properties absent from the JSON take the constructor defaults
        return when {
            // The branches cover every combination: {"segments":[]} takes the second one and gets
            // an empty segmentCompositionTrees, and {} takes the last one.
            segments != null && segmentCompositionTrees != null ->
                SegmentLookupResponse(segments = segments, segmentCompositionTrees = segmentCompositionTrees)
            segments != null -> SegmentLookupResponse(segments = segments)
            segmentCompositionTrees != null -> SegmentLookupResponse(segmentCompositionTrees = segmentCompositionTrees)
            else -> SegmentLookupResponse()
        }
    }

    override fun toJson(writer: JsonWriter, value: SegmentLookupResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segments")
        // Both lists are written even when empty, so a written response always carries both keys.
        segmentsAdapter.toJson(writer, value.segments)
        writer.name("segmentCompositionTrees")
        segmentCompositionTreesAdapter.toJson(writer, value.segmentCompositionTrees)
        writer.endObject()
    }
}
