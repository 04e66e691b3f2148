/*
 * Converts UserProfileGroup to and from JSON; group is optional while count and weight are
 * required. fromJson maps each key through the options index to a local and skips unknown keys.
 * After the object ends, it adds a missing-property message for each required field that neither
 * appeared nor was an explicit null. All messages are thrown together as one JsonDataException;
 * otherwise the object is built from the locals. toJson always passes all three fields to their
 * adapters in a fixed order.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserProfileGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileGroup>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("group", "count", "weight")

    /**
     * Nullable because group may be absent or JSON null; in either case the local stays null and
     * no error is recorded.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "group")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "weight")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserProfileGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): UserProfileGroup {
        var group: String? = null
        var count: Int? = null
        var weight: Double? = null
        var countError: Boolean = false
        var weightError: Boolean = false
        reader.beginObject()
        var errors: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: an explicit null is simply stored, and a missing key leaves the
                // initial null.
                0 -> group = nullableStringAdapter.fromJson(reader)
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("count", "count", reader).message
                        countError = true
                    } else {
                        count = value
                    }
                }
                2 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("weight", "weight", reader).message
                        weightError = true
                    } else {
                        weight = value
                    }
                }
                -1 -> {
                    // Unknown property, skip!
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"group":"a","weight":1.5} has no count and countError is false, so one
        // missing-property message for count is thrown.
        if (!countError && count == null) {
            errors = errors + Util.missingProperty("count", "count", reader).message
        }
        if (weight == null && !weightError) {
            errors = errors + Util.missingProperty("weight", "weight", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // count and weight are non-null here, since otherwise errors would be non-empty and the
        // throw above would have run.
        return UserProfileGroup(
                group = (group as String?),
                count = (count as Int),
                weight = (weight as Double)
                )
    }

    /**
     * A null value throws; a null group inside a non-null value is handed to the nullable string
     * adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileGroup?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.endObject()
    }
}
