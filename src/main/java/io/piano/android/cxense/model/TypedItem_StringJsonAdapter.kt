/*
 * Moshi adapter for TypedItem.String that maps it to a JSON object with one required key, value,
 * holding a string. A null or absent value adds a message, and the collected messages are thrown
 * as one JsonDataException. Unknown keys are skipped. Here the bare name String means
 * kotlin.String, since the model class is always written TypedItem.String.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TypedItem_StringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypedItem.String>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "value"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TypedItem.String)"

    override fun fromJson(reader: JsonReader): TypedItem.String {
        var errors = emptySet<String?>()
        var value: String? = null
        reader.beginObject()
        var value_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Messages name the property value_ and the JSON key value; value_set
                        // stops a second, missing-property message for this explicit null.
                        errors += Util.unexpectedNull("value_", "value", reader).message
                        value_set = true
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!value_set && value == null) {
            errors += Util.missingProperty("value_", "value", reader).message
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! holds: a null value always added a message, and any message throws above.
        return TypedItem.String(value = value!!)
    }

    override fun toJson(writer: JsonWriter, value: TypedItem.String?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        // For example, TypedItem.String("a") is written as {"value":"a"}.
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
