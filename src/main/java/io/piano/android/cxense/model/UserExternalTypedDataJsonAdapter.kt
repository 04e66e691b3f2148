/*
 * Reads and writes UserExternalTypedData as a JSON object with "type", "id" and "profile", all
 * three required and non-null. fromJson scans keys in any order, skips unknown ones and collects
 * one message for each null or absent field. After the object ends, it either throws a single
 * JsonDataException listing every message or builds the object. The list is decoded with Moshi's
 * adapter for ExternalTypedItem. toJson writes the three keys back in a fixed order, mapping items
 * to "profile".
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

internal class UserExternalTypedDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalTypedData>() {

    /**
     * The positions here are the selectName results that the when branches match, so reordering
     * this list would break the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "profile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Each "profile" element is decoded by Moshi's adapter for ExternalTypedItem, and the list
     * itself must not be null.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ExternalTypedItem>> = moshi.adapter<List<ExternalTypedItem>>(Types.newParameterizedType(
        List::class.java, ExternalTypedItem::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): UserExternalTypedData {
        var type: String? = null
        var id: String? = null
        var items: List<ExternalTypedItem>? = null
        var missingProperty: Set<String?> = emptySet()
        // Each *Missing flag turns false once its key appears with a null value, so that field
        // reports only an unexpected-null message and is not also reported as absent.
        var typeMissing: Boolean = true
        var idMissing: Boolean = true
        var itemsMissing: Boolean = true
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
                2 -> {
                    items = listOfNullableEAdapter.fromJson(reader)
                    if (items == null) {
                        // The message names both the Kotlin property "items" and the JSON key
                        // "profile", matching the @Json rename.
                        missingProperty = missingProperty + Util.unexpectedNull("items", "profile", reader).message
                        itemsMissing = false
                    }
                }
            }
        }
        reader.endObject()
        if (typeMissing and (type == null)) {
            missingProperty = missingProperty + Util.missingProperty("type", "type", reader).message
        }
        if (idMissing and (id == null)) {
            missingProperty = missingProperty + Util.missingProperty("id", "id", reader).message
        }
        // Example: {"type":"t","id":"i"} has no "profile", so items stays null with itemsMissing
        // true, and a missing-property message is added.
        if (itemsMissing and (items == null)) {
            missingProperty = missingProperty + Util.missingProperty("items", "profile", reader).message
        }
        // An empty set here means all three locals are non-null, which the !! conversions below
        // rely on.
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        return UserExternalTypedData(type!!, id!!, items!!)
    }

    override fun toJson(writer: JsonWriter, value: UserExternalTypedData?) {
        // Null input is refused; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("profile")
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserExternalTypedData)"
    }
}
