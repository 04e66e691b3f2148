/*
 * Converts a SegmentLookupRequest to and from JSON with Moshi. fromJson treats siteGroupIds as
 * required and collects null or missing errors the same way as the other adapters. For the four
 * optional keys it clears one bit each in mask. When all four are present it calls the constructor
 * directly; otherwise it uses reflection to call Kotlin's synthetic defaults constructor with that
 * mask. toJson writes all five keys in a fixed order.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SegmentLookupRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentLookupRequest>() {
    /**
     * These JSON keys differ from the property names: siteGroupIds maps to siteGroups and context
     * maps to segmentContext. Their order gives the branch indexes 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "siteGroupIds",
        "identities",
        "candidateSegmentIds",
        "shortIds",
        "context"
    )
    private val siteGroupsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "siteGroups"
    )
    /**
     * Nullable, so an explicit null is accepted and clears the identities bit rather than raising
     * an error.
     */
    private val identitiesAdapter: JsonAdapter<List<UserIdentity>?> = moshi
        .adapter(
            Types.newParameterizedType(
                List::class.java,
                UserIdentity::class.java
            ),
            emptySet(),
            "identities"
        )
    private val candidateSegmentIdsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "candidateSegmentIds"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "shortIds")
    private val segmentContextAdapter:
            JsonAdapter<SegmentLookupRequest.SegmentContext?> =
        moshi.adapter(
            SegmentLookupRequest.SegmentContext::class.java,
            emptySet(),
            "segmentContext"
        )
    override fun toString(): String =
        "GeneratedJsonAdapter(SegmentLookupRequest)"

    override fun fromJson(reader: JsonReader): SegmentLookupRequest = reader.run {
        // Only siteGroups and a null shortIds can add messages here; all of them end up in one
        // JsonDataException.
        var errors: Set<String?> = emptySet()
        beginObject()
        var siteGroups: List<String>? = null
        var identities: List<UserIdentity>? = null
        var candidateSegmentIds: List<String>? = null
        // This placeholder is passed only when shortIds is absent; bit 0x8 is then still set, so
        // the constructor default replaces it.
        var shortIds = false
        var segmentContext: SegmentLookupRequest.SegmentContext? = null
        var siteGroupsNull = false
        // A set bit marks an optional property that was absent and takes its default
        var mask = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    val value = siteGroupsAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull(
                            "siteGroups",
                            "siteGroupIds",
                            reader
                        ).message
                        siteGroupsNull = true
                    } else {
                        siteGroups = value
                    }
                }
                1 -> {
                    identities = identitiesAdapter.fromJson(reader)
                    // Bits 0x2, 0x4, 0x8 and 0x10 belong to identities, candidateSegmentIds,
                    // shortIds and segmentContext. Clearing a bit means the value that was read is
                    // used, even when it is null.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    candidateSegmentIds = candidateSegmentIdsAdapter
                        .fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull("shortIds", "shortIds", reader)
                            .message
                    } else {
                        shortIds = value
                    }
                    // The bit is cleared even after a null, but the recorded error throws before
                    // any constructor runs.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    segmentContext = segmentContextAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown names are left unconsumed by selectName, so the name and its value
                    // are skipped here.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The siteGroupsNull flag stops a key that was present as null from also being reported as
        // missing.
        if (!siteGroupsNull && siteGroups == null) {
            errors += missingProperty(
                "siteGroups",
                "siteGroupIds",
                reader
            ).message
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // -31 is -1 with the four optional bits 0x1E cleared, so this branch runs only when all
        // four optional keys were present. Example: a body with only siteGroupIds and shortIds
        // leaves mask at -9 and takes the reflective path.
        if (mask == -31) {
            // The reflective call below looks up the constructor by exact parameter types: the
            // five property types in order, a primitive Int mask and the marker class, with null
            // in the marker slot. Any change to SegmentLookupRequest's properties must be mirrored
            // there and in the mask bits.
            SegmentLookupRequest(
                siteGroups = siteGroups!!,
                identities = identities,
                candidateSegmentIds = candidateSegmentIds,
                shortIds = shortIds,
                segmentContext = segmentContext
            )
        } else {
            // Kotlin's synthetic defaults constructor fills in the absent properties
            SegmentLookupRequest::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.java,
                SegmentLookupRequest.SegmentContext::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).newInstance(
                siteGroups,
                identities,
                candidateSegmentIds,
                shortIds,
                segmentContext,
                mask,
                null
            )
        }
    }

    /**
     * Writes siteGroups under "siteGroupIds" and segmentContext under "context", which matches the
     * keys fromJson reads, so output can be read back.
     */
    override fun toJson(writer: JsonWriter, value: SegmentLookupRequest?) {
        value ?: throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.run {
            beginObject()
            name("siteGroupIds")
            siteGroupsAdapter.toJson(writer, value.siteGroups)
            name("identities")
            identitiesAdapter.toJson(writer, value.identities)
            name("candidateSegmentIds")
            candidateSegmentIdsAdapter.toJson(writer, value.candidateSegmentIds)
            name("shortIds")
            booleanAdapter.toJson(writer, value.shortIds)
            name("context")
            segmentContextAdapter.toJson(writer, value.segmentContext)
            endObject()
        }
    }
}
