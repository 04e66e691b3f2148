/*
 * Converts a PerformanceEvent to and from a JSON object using Moshi. The constructor asks Moshi
 * once for one sub-adapter per value type, and fields of the same type share it. fromJson reads
 * the keys in any order into locals and collects every null or missing required value into one set
 * of messages. It then either throws a single JsonDataException or builds the event, with a
 * constructor call that depends on whether "eventId" was seen. toJson writes all ten keys back in
 * a fixed order.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PerformanceEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformanceEvent>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson, from branch 0 for
     * eventId to branch 9 for rnd; inserting or reordering a key shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "eventId",
            "userIds",
            "siteId",
            "origin",
            "type",
            "prnd",
            "time",
            "customParameters",
            "consent",
            "rnd"
        )
    /**
     * Shared by eventId and prnd, the only two keys whose values may be JSON null without an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "eventId")
    /**
     * Although typed non-null, its result is still checked for null in the userIds branch, and a
     * null is reported as an error.
     */
    private val userIdsAdapter: JsonAdapter<List<UserIdentity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserIdentity::class.java
            ),
            emptySet(),
            "identities"
        )
    /**
     * Shared by siteId, origin, type and rnd, which are all required non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "siteId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "time")
    /**
     * In error messages the property name and the JSON key are both customParameters, unlike
     * consent, whose property is reported as consentOptions.
     */
    private val customParametersAdapter: JsonAdapter<List<CustomParameter>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustomParameter::class.java
            ),
            emptySet(),
            "customParameters"
        )
    private val consentAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "consentOptions"
    )
    override fun toString(): String = "GeneratedJsonAdapter(PerformanceEvent)"

    /**
     * The required keys are checked only after endObject, so each value may appear anywhere in the
     * object and unknown keys may sit between them.
     */
    override fun fromJson(reader: JsonReader): PerformanceEvent = reader.run {
        // Problems are gathered instead of stopping at the first, so one exception can list them
        // all; because this is a set, identical messages appear once.
        var errors: Set<String?> = emptySet()
        beginObject()
        var eventId: String? = null
        var userIds: List<UserIdentity>? = null
        var siteId: String? = null
        var origin: String? = null
        var type: String? = null
        var prnd: String? = null
        var time: Long? = null
        var customParameters: List<CustomParameter>? = null
        var consent: List<String>? = null
        var rnd: String? = null
        // -2 once "eventId" was read, otherwise its default value is used
        var mask = -1
        // Each flag records that its key was present with a JSON null, so the missing-property
        // check after the loop does not add a second message for the same key.
        var userIdsNull = false
        var siteIdNull = false
        var originNull = false
        var typeNull = false
        var timeNull = false
        var customParametersNull = false
        var consentNull = false
        var rndNull = false
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit JSON null also sets mask to -2, so eventId = null is passed on
                    // instead of the constructor default.
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask = -2
                }
                1 -> {
                    val value = userIdsAdapter.fromJson(reader)
                    if (value == null) {
                        // The first argument is the Kotlin property name and the second is the
                        // JSON key, so a null "userIds" is reported as property identities.
                        errors += unexpectedNull("identities", "userIds", reader)
                            .message
                        userIdsNull = true
                    } else {
                        userIds = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull("siteId", "siteId", reader)
                            .message
                        siteIdNull = true
                    } else {
                        siteId = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull("origin", "origin", reader)
                            .message
                        originNull = true
                    } else {
                        origin = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull("eventType", "type", reader)
                            .message
                        typeNull = true
                    } else {
                        type = value
                    }
                }
                // prnd is neither flagged nor checked: absent and null both leave it null, and it
                // is always passed explicitly to the constructor.
                5 -> prnd = nullableStringAdapter.fromJson(reader)
                6 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull("time", "time", reader)
                            .message
                        timeNull = true
                    } else {
                        time = value
                    }
                }
                7 -> {
                    val value = customParametersAdapter
                        .fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull(
                            "customParameters",
                            "customParameters",
                            reader
                        ).message
                        customParametersNull = true
                    } else {
                        customParameters = value
                    }
                }
                8 -> {
                    val value = consentAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull(
                            "consentOptions",
                            "consent",
                            reader
                        ).message
                        consentNull = true
                    } else {
                        consent = value
                    }
                }
                9 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += unexpectedNull("rnd", "rnd", reader)
                            .message
                        rndNull = true
                    } else {
                        rnd = value
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value are skipped to keep the reader aligned with the next
                    // key.
                    this.skipName()
                    this.skipValue()
                }
            }
        }
        endObject()
        // Example: an object holding only "siteId": null gives one unexpected-null message for
        // siteId and missing-property messages for the other seven required keys.
        if (!userIdsNull && userIds == null) {
            errors += missingProperty("identities", "userIds", reader)
                .message
        }
        if (!siteIdNull && siteId == null) {
            errors += missingProperty("siteId", "siteId", reader)
                .message
        }
        if (!originNull && origin == null) {
            errors += missingProperty("origin", "origin", reader)
                .message
        }
        if (!typeNull && type == null) {
            errors += missingProperty("eventType", "type", reader)
                .message
        }
        if (!timeNull && time == null) {
            errors += missingProperty("time", "time", reader)
                .message
        }
        if (!customParametersNull && customParameters == null) {
            errors += missingProperty(
                "customParameters",
                "customParameters",
                reader
            ).message
        }
        if (!consentNull && consent == null) {
            errors += missingProperty("consentOptions", "consent", reader)
                .message
        }
        if (!rndNull && rnd == null) {
            errors += missingProperty("rnd", "rnd", reader)
                .message
        }
        // Messages are joined one per line. Past this point every required local is non-null,
        // which is what makes each !! below hold.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // The two calls differ only in the eventId argument; leaving it out lets PerformanceEvent
        // apply its own default value.
        if (mask == -2) {
            PerformanceEvent(
                eventId = eventId,
                userIds = userIds!!,
                siteId = siteId!!,
                origin = origin!!,
                type = type!!,
                prnd = prnd,
                time = time!!,
                customParameters = customParameters!!,
                consent = consent!!,
                rnd = rnd!!
            )
        } else {
            PerformanceEvent(
                userIds = userIds!!,
                siteId = siteId!!,
                origin = origin!!,
                type = type!!,
                prnd = prnd,
                time = time!!,
                customParameters = customParameters!!,
                consent = consent!!,
                rnd = rnd!!
            )
        }
    }

    /**
     * Nullable eventId and prnd go through the nullable adapter, so whether those keys appear as
     * JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PerformanceEvent?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.run {
            beginObject()
            name("eventId")
            nullableStringAdapter.toJson(writer, value.eventId)
            name("userIds")
            userIdsAdapter.toJson(writer, value.userIds)
            name("siteId")
            stringAdapter.toJson(writer, value.siteId)
            name("origin")
            stringAdapter.toJson(writer, value.origin)
            name("type")
            stringAdapter.toJson(writer, value.type)
            name("prnd")
            nullableStringAdapter.toJson(writer, value.prnd)
            name("time")
            longAdapter.toJson(writer, value.time)
            name("customParameters")
            customParametersAdapter.toJson(writer, value.customParameters)
            name("consent")
            consentAdapter.toJson(writer, value.consent)
            name("rnd")
            stringAdapter.toJson(writer, value.rnd)
            endObject()
        }
    }
}
