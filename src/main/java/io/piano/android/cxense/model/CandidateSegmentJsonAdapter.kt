/*
 * Converts CandidateSegment to and from a JSON object whose "id" string and "type" value are both
 * required, with "type" handled by whatever adapter Moshi supplies for SegmentType. fromJson
 * collects every problem into one set and throws them together as a single JsonDataException after
 * the object is closed; toJson always writes both keys.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CandidateSegmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CandidateSegment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val segmentTypeAdapter: JsonAdapter<SegmentType> = moshi.adapter(SegmentType::class.java, emptySet(), "type")

  override fun toString(): String = buildString (34) {
      append("GeneratedJsonAdapter(").append("CandidateSegment").append(')')
  }

  override fun fromJson(reader: JsonReader): CandidateSegment {
    var id: String? = null
    var type: SegmentType? = null
    reader.beginObject()
    var id_set: Boolean = false
    var type_set: Boolean = false
    var set: Set<String?> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmp_id: String? = stringAdapter.fromJson(reader)
          if (tmp_id == null) {
            // A JSON null is recorded as an error but still marks the field as seen, so the
            // missing-property check below does not add a second message for it.
            set += Util.unexpectedNull("id", "id", reader).message
            id_set = true
          } else{
            id = tmp_id
            id_set = true
          }

        }
        1 -> {
          val tmp_type: SegmentType? = segmentTypeAdapter.fromJson(reader)
          if (tmp_type == null) {
            set += Util.unexpectedNull("type", "type", reader).message
            type_set = true
          } else{
            type = tmp_type
            type_set = true
          }

        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":null} adds an unexpected-null message for type in the loop and a
    // missing-property message for id here, and both are thrown joined by a newline.
    if(!id_set && id == null) {
      set += Util.missingProperty("id", "id", reader).message
    }
    if(!type_set && type == null) {
      set += Util.missingProperty("type", "type", reader).message
    }
    if (set.isNotEmpty()) {
      throw JsonDataException(set.joinToString("\n"))
    }
    // The !! cannot fail because any absent or null field has already thrown; an empty id still
    // passes this adapter and then fails CandidateSegment's require with IllegalArgumentException.
    return CandidateSegment(
        id = id!!,
        type = type!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: CandidateSegment?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    segmentTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
