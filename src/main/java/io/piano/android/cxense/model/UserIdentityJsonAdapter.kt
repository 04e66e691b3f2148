/*
 * Reads and writes the base UserIdentity as a JSON object with required, non-null "type" and "id"
 * strings. fromJson accepts keys in any order, skips others and collects a message for each null
 * or absent field. If there are any messages, it throws one JsonDataException with all of them
 * joined by newlines before constructing the result. toJson writes "type" and then "id".
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class UserIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<UserIdentity>() {

    /**
     * selectName returns the index into this list: 0 for "type" and 1 for "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    /**
     * Both fields share this adapter, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): UserIdentity {
        var type: String? = null
        var id: String? = null
        // Each flag becomes false when its key arrives as an explicit null, which prevents a
        // second, missing-property message for the same field.
        var typeMissing: Boolean = true
        var idMissing: Boolean = true
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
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
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("id", "id", reader).message
                        idMissing = false
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"type":"t"} ends with id null and idMissing true, so only a missing "id"
        // message is produced and the call throws.
        if (typeMissing and (type == null)) {
            missingProperty = missingProperty + Util.missingProperty("type", "type", reader).message
        }
        if (idMissing and (id == null)) {
            missingProperty = missingProperty + Util.missingProperty("id", "id", reader).message
        }
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // Both values are non-null here, because any null would have produced a message and thrown
        // above.
        return UserIdentity(type!!, id!!)
    }

    override fun toJson(writer: JsonWriter, value: UserIdentity?) {
        // Null input is refused; wrap this adapter with nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserIdentity)"
    }
}
