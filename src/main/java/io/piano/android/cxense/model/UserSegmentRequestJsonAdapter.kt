/*
 * Converts UserSegmentRequest to and from JSON. identities is required, siteGroupIds and
 * candidateSegments may be null, and format and segmentFormat must not be JSON null. fromJson
 * reads keys into locals, collects null and missing errors into one set and throws them together.
 * Presence of candidateSegments, format and segmentFormat is tracked in a bit mask. A request with
 * all three present is built directly; one lacking any of them is built reflectively through the
 * Kotlin defaults constructor, so those parameters take their defaults. toJson writes all five
 * keys.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserSegmentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSegmentRequest>() {
    /**
     * Indexes 0 to 4 follow this key order, and both the when branches and the mask bits below
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identities", "siteGroupIds", "candidateSegments", "format", "segmentFormat")

    private val identitiesAdapter: JsonAdapter<List<UserIdentity>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserIdentity::class.java), emptySet(), "identities")

    /**
     * The trailing name differs from the JSON key but only labels the adapter in Moshi's messages.
     */
    private val siteGroupIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "siteGroups")

    private val candidateSegmentsAdapter: JsonAdapter<List<CandidateSegment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CandidateSegment::class.java), emptySet(), "candidateSegments")

    private val formatAdapter: JsonAdapter<UserSegmentRequest.ResponseFormat> = moshi.adapter(UserSegmentRequest.ResponseFormat::class.java, emptySet(), "format")

    private val segmentFormatAdapter: JsonAdapter<UserSegmentRequest.SegmentFormat> = moshi.adapter(UserSegmentRequest.SegmentFormat::class.java, emptySet(), "segmentFormat")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserSegmentRequest").append(
                ')')
    }

    override fun fromJson(reader: JsonReader): UserSegmentRequest {
        var identities: List<UserIdentity>? = null
        var siteGroupIds: List<String>? = null
        var candidateSegments: List<CandidateSegment>? = null
        var format: UserSegmentRequest.ResponseFormat? = null
        var segmentFormat: UserSegmentRequest.SegmentFormat? = null
        var identitiesError: Boolean = false
        // A cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        var errors: Set<String?> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = identitiesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("identities", "identities", reader).message
                        identitiesError = true
                    } else {
                        identities = value
                    }
                }
                // siteGroupIds accepts null and clears no mask bit, unlike the three properties
                // handled after it.
                1 -> siteGroupIds = siteGroupIdsAdapter.fromJson(reader)
                2 -> {
                    candidateSegments = candidateSegmentsAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value is JSON null, because presence, not
                    // non-nullness, decides whether the default is used.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    val value = formatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("format", "format", reader).message
                    } else {
                        format = value
                    }
                    // Bit 3 is cleared even on a null value; that case has already added an error,
                    // so no object is built.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    val value = segmentFormatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("segmentFormat", "segmentFormat", reader).message
                    } else {
                        segmentFormat = value
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown property, skip!
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // format and segmentFormat need no missing check: when absent, their mask bits stay set
        // and they receive defaults below.
        if (identities == null && !identitiesError) {
            errors = errors + Util.missingProperty("identities", "identities", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bits 2, 3 and 4 cleared is -1 - 4 - 8 - 16 = -29, so this branch runs only when
        // candidateSegments, format and segmentFormat all appeared.
        if (mask0 == -29) {
            return UserSegmentRequest(
                    identities = (identities as List<UserIdentity>),
                    siteGroupIds = (siteGroupIds as List<String>?),
                    candidateSegments = (candidateSegments as List<CandidateSegment>?),
                    format = (format as UserSegmentRequest.ResponseFormat),
                    segmentFormat = (segmentFormat as UserSegmentRequest.SegmentFormat),
                    )
        }
        // Some defaulted properties were absent: let the synthetic defaults constructor fill them in
        return UserSegmentRequest::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                UserSegmentRequest.ResponseFormat::class.java,
                UserSegmentRequest.SegmentFormat::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).newInstance(identities, siteGroupIds, candidateSegments, format, segmentFormat, mask0, null)
    }

    /**
     * All five keys are written in reading order, and null lists are passed to their adapters as
     * they are.
     */
    override fun toJson(writer: JsonWriter, value: UserSegmentRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identities")
        identitiesAdapter.toJson(writer, value.identities)
        writer.name("siteGroupIds")
        siteGroupIdsAdapter.toJson(writer, value.siteGroupIds)
        writer.name("candidateSegments")
        candidateSegmentsAdapter.toJson(writer, value.candidateSegments)
        writer.name("format")
        formatAdapter.toJson(writer, value.format)
        writer.name("segmentFormat")
        segmentFormatAdapter.toJson(writer, value.segmentFormat)
        writer.endObject()
    }
}
