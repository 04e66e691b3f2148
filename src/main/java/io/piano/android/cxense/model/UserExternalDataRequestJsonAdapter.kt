/*
 * Converts UserExternalDataRequest to and from a JSON object with the keys "type", "id", "filter",
 * "groups" and "format", read in any order with unknown keys skipped. fromJson holds each field in
 * a local variable and records a message for each required value that is null or absent. It builds
 * the object only after the whole JSON object has been read, so all problems surface together in
 * one JsonDataException. "type" and "format" must not be null, while "id", "filter" and "groups"
 * may be. toJson writes all five keys in a fixed order.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class UserExternalDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalDataRequest>() {

    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 4 must
     * stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "filter", "groups", "format")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * The element type is nullable String, so a "groups" array may contain nulls, and the list
     * itself may also be null.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<String?>?> = moshi.adapter<List<String?>?>(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "groups")

    private val responseFormatAdapter: JsonAdapter<UserExternalDataRequest.ResponseFormat> = moshi.adapter<UserExternalDataRequest.ResponseFormat>(UserExternalDataRequest.ResponseFormat::class.java, emptySet(), "format")

    override fun fromJson(reader: JsonReader): UserExternalDataRequest {
        var type: String? = null
        var id: String? = null
        var idFilter: String? = null
        var groups: List<String?>? = null
        var format: UserExternalDataRequest.ResponseFormat? = null
        var formatSet: Boolean = false
        // Error messages are collected here, and duplicates collapse. After reading, they are
        // joined with newlines into a single exception.
        var missingProperty: Set<String?> = emptySet()
        // Stays true unless "type" was present but null, so a null value yields only the
        // unexpected-null message and not a second missing-property one.
        var typeMissing: Boolean = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown name, both the name and its value are skipped so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("type", "type", reader).message
                        typeMissing = false
                    }
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    idFilter = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    groups = nullableListOfNullableEAdapter.fromJson(reader)
                }
                4 -> {
                    // A null "format" is recorded as an error but still sets formatSet, so the
                    // throw below fires before format!! is reached.
                    format = responseFormatAdapter.fromJson(reader) ?: run {
                        missingProperty = missingProperty + Util.unexpectedNull("format", "format", reader).message
                        null
                    }
                    formatSet = true
                }
            }
        }
        reader.endObject()
        // Example: {"id":"x"} leaves type null with typeMissing true, which adds a
        // missing-property message; {"type":null} adds only the unexpected-null message.
        if (typeMissing and (type == null)) {
            missingProperty = missingProperty + Util.missingProperty("type", "type", reader).message
        }
        // Getting past this check guarantees that type is non-null, and that format is non-null
        // when formatSet is true, so the !! conversions below cannot fail.
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        if (formatSet) {
            return UserExternalDataRequest(type!!, id, idFilter, groups, format!!)
        }
        // An absent "format" falls back to the constructor's default
        return UserExternalDataRequest(type!!, id, idFilter, groups)
    }

    override fun toJson(writer: JsonWriter, value: UserExternalDataRequest?) {
        // A null value is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, however they were read. "filter" comes
        // from value.filter, which fromJson fills from idFilter.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("filter")
        nullableStringAdapter.toJson(writer, value.filter)
        writer.name("groups")
        nullableListOfNullableEAdapter.toJson(writer, value.groups)
        writer.name("format")
        responseFormatAdapter.toJson(writer, value.format)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserExternalDataRequest)"
    }
}
