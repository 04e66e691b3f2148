/*
 * Reads and writes the API's error object, mapping the JSON key "error" to ApiError.error through
 * a nullable String adapter, so a missing key and a null value both yield an ApiError rather than
 * an exception.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused_parameter")
class ApiErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

  override fun toString(): String = buildString (28) {
      append("GeneratedJsonAdapter(").append("ApiError").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiError {
    var error: String? = null
    reader.beginObject()
    var set: Set<String?> = emptySet()
    var index: Int = -1
    while (reader.hasNext()) {
      // selectName returns 0 for "error" and -1 for any other key, whose name and value are
      // skipped so unknown fields are ignored; a repeated "error" key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          error = nullableStringAdapter.fromJson(reader)
          index = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (set.isNotEmpty()) {
      throw JsonDataException(set.joinToString("\n"))
    }
    // index becomes -2 only once "error" has been read; otherwise the constructor default is used.
    return if (index == -2) {
      ApiError(
        error = error
      )
    } else {
      ApiError()
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiError?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
