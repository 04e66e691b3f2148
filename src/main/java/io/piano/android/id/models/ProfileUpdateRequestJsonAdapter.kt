/*
 * Converts ProfileUpdateRequest to and from a JSON object keyed form_name and custom_field_values.
 * fromJson matches keys through the options table and passes each value to an adapter built once
 * at construction. It skips unknown keys and gathers every null or missing-field message into one
 * JsonDataException. toJson writes both keys in a fixed order.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ProfileUpdateRequestJsonAdapter is a generated Moshi adapter for [ProfileUpdateRequest].
 */
internal class ProfileUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileUpdateRequest>() {
  /**
   * selectName returns an index into this list, so 0 is form_name and 1 is custom_field_values;
   * reordering the list requires changing the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("form_name",
      "custom_field_values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "formName")

  /**
   * Built from a parameterized List type, so Moshi's adapter for CustomField converts each
   * element.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<CustomField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomField::class.java),
      emptySet(), "customFields")

  override fun fromJson(reader: JsonReader): ProfileUpdateRequest {
    // Messages of all null or missing properties, reported together at the end
    var errors: Set<String?> = emptySet()
    var formName: String? = null
    var customFields: List<CustomField>? = null
    var formNameNull = false
    // These flags mark an explicit JSON null that was already reported, so the missing-property
    // checks below do not add a second message.
    var customFieldsNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value = stringAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("formName", "form_name", reader).message
              formNameNull = true
            } else {
              formName = value
            }
        }
        1 -> {
            val value = listOfNullableEAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("customFields", "custom_field_values",
                  reader).message
              customFieldsNull = true
            } else {
              customFields = value
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unmatched value whole, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!formNameNull && formName == null) {
      errors = errors + Util.missingProperty("formName", "form_name", reader).message
    }
    // Example: {"form_name":"x"} leaves customFields unset and unflagged, so a missing-property
    // error is added.
    if (customFields == null && !customFieldsNull) {
      errors = errors + Util.missingProperty("customFields", "custom_field_values",
          reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The assertions hold because any unset field caused the throw above.
    return ProfileUpdateRequest(
        formName = formName!!,
        customFields = customFields!!)
  }

  override fun toJson(writer: JsonWriter, value: ProfileUpdateRequest?) {
    if (value == null) {
      // Callers who want a JSON null must wrap this adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("form_name")
    stringAdapter.toJson(writer, value.formName)
    writer.name("custom_field_values")
    listOfNullableEAdapter.toJson(writer, value.customFields)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequest").append(')') }
}
