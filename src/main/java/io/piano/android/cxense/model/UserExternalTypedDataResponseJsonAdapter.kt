/*
 * Decodes and encodes UserExternalTypedDataResponse, whose single key "data" holds a list of
 * UserExternalTypedData objects, each handled by that type's adapter. The key is optional: when it
 * is absent, the constructor default supplies an empty list. An explicit null is an error and is
 * reported as a JsonDataException. Unknown keys are skipped.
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

internal class UserExternalTypedDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfNullableEAdapter: JsonAdapter<List<UserExternalTypedData>> = moshi.adapter<List<UserExternalTypedData>>(Types.newParameterizedType(
        List::class.java, UserExternalTypedData::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): UserExternalTypedDataResponse {
        var items: List<UserExternalTypedData>? = null
        var missingProperty: Set<String?> = emptySet()
        // Tells apart an absent "data", which uses the default, from a present "data", which must
        // be passed in explicitly.
        var itemsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = listOfNullableEAdapter.fromJson(reader)
                    // Example: {"data":null} records an error and still sets itemsSet, so the
                    // throw below fires before items!! is evaluated.
                    if (items == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("items", "data", reader).message
                    }
                    itemsSet = true
                }
            }
        }
        reader.endObject()
        // Only the null case can add a message, since "data" has no missing-property check.
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        if (itemsSet) {
            return UserExternalTypedDataResponse(items!!)
        }
        // An absent "data" falls back to an empty list
        return UserExternalTypedDataResponse()
    }

    override fun toJson(writer: JsonWriter, value: UserExternalTypedDataResponse?) {
        // Writing null is refused; use nullSafe() for nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserExternalTypedDataResponse)"
    }
}
