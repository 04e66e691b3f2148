/*
 * Converts ContextParameter to and from a JSON object whose "key" and "value" strings are both
 * required and non-null, with one String adapter serving both fields. Reading collects every
 * missing or null field into a set and throws them together as one JsonDataException once the
 * object is closed; writing always emits key, then value.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ContextParameterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContextParameter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  override fun toString(): String = buildString (35) {
      append("GeneratedJsonAdapter(").append("ContextParameter").append(')')
  }

  override fun fromJson(reader: JsonReader): ContextParameter {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    var key_set: Boolean = false
    var value_set: Boolean = false
    var set: Set<String?> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmp_key: String? = stringAdapter.fromJson(reader)
          if (tmp_key == null) {
            // A null is reported but still marks the field as seen, which keeps the
            // missing-property check below from reporting it twice.
            set += Util.unexpectedNull("key", "key", reader).message
            key_set = true
          } else{
            key = tmp_key
            key_set = true
          }

        }
        1 -> {
          val tmp_value: String? = stringAdapter.fromJson(reader)
          if (tmp_value == null) {
            // The message names the Kotlin property "value_" and the JSON key "value".
            set += Util.unexpectedNull("value_", "value", reader).message
            value_set = true
          } else{
            value = tmp_value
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
    // Example: {"key":"a"} leaves value_set false and value null, so one missing-property message
    // is thrown; {"key":"a","value":"b","x":1} skips "x" and returns ContextParameter("a", "b").
    if(!key_set && key == null) {
      set += Util.missingProperty("key", "key", reader).message
    }
    if(!value_set && value == null) {
      set += Util.missingProperty("value_", "value", reader).message
    }
    if (set.isNotEmpty()) {
      throw JsonDataException(set.joinToString("\n"))
    }
    return ContextParameter(
        key = key!!,
        value = value!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContextParameter?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
