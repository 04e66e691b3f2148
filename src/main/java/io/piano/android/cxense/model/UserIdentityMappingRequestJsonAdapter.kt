/*
 * Converts UserIdentityMappingRequest to and from a JSON object keyed "cxid", "type" and "id".
 * "cxid" and "type" are required and non-null and are stored as cxenseId and type, while "id" may
 * be null or absent. fromJson reads keys in any order, skips unknown ones and gathers one message
 * for each bad required field. After the object is closed, it throws all the messages together as
 * a JsonDataException. toJson writes all three keys in a fixed order.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class UserIdentityMappingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserIdentityMappingRequest>() {

    /**
     * The index order here fixes the when branches: 0 is "cxid", 1 is "type" and 2 is "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cxid", "type", "id")

    /**
     * One non-null string adapter serves both cxid and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "cxenseId")

    /**
     * A separate nullable adapter lets "id" accept an explicit null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UserIdentityMappingRequest {
        var cxenseId: String? = null
        var type: String? = null
        var id: String? = null
        // There is no flag for "id", because its absence or a null value is legal and leaves id
        // null.
        var cxenseIdMissing: Boolean = true
        var typeMissing: Boolean = true
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cxenseId = stringAdapter.fromJson(reader)
                    if (cxenseId == null) {
                        // The message pairs the property name cxenseId with the JSON key "cxid",
                        // so the error names both.
                        missingProperty = missingProperty + Util.unexpectedNull("cxenseId", "cxid", reader).message
                        cxenseIdMissing = false
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("type", "type", reader).message
                        typeMissing = false
                    }
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"type":"t","id":null} leaves cxenseId null with its flag true, giving a
        // missing "cxid" message and a throw, while the null id is accepted.
        if (cxenseIdMissing and (cxenseId == null)) {
            missingProperty = missingProperty + Util.missingProperty("cxenseId", "cxid", reader).message
        }
        if (typeMissing and (type == null)) {
            missingProperty = missingProperty + Util.missingProperty("type", "type", reader).message
        }
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // id passes through unchanged, so an absent key and an explicit null both give null.
        return UserIdentityMappingRequest(cxenseId!!, type!!, id)
    }

    override fun toJson(writer: JsonWriter, value: UserIdentityMappingRequest?) {
        // Null input is rejected; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cxid")
        stringAdapter.toJson(writer, value.cxenseId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserIdentityMappingRequest)"
    }
}
