/*
 * Converts TerminateSession to and from JSON with the keys token, session_count and session_limit.
 * fromJson walks the object once, storing each recognized value and flagging explicit nulls. After
 * endObject it adds a missing-property message for any key it never saw. All messages are joined
 * with newlines into one JsonDataException. toJson writes the three keys in a fixed order.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * TerminateSessionJsonAdapter is a generated Moshi adapter for [TerminateSession].
 */
internal class TerminateSessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TerminateSession>() {
  /**
   * The index order here drives the when branches: 0 is token, 1 is session_count and 2 is
   * session_limit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "session_count", "session_limit")

  /**
   * Reused for both token and session_limit, since the two share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newToken")

  /**
   * A value that is not an integer fails inside intAdapter itself, so it is thrown at once rather
   * than collected in errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sessionCount")

  override fun fromJson(reader: JsonReader): TerminateSession {
    // Messages of all null or missing properties, reported together at the end
    var errors: Set<String?> = emptySet()
    var newToken: String? = null
    var sessionCount: Int? = null
    var sessionLimit: String? = null
    var newTokenNull = false
    var sessionCountNull = false
    // Each flag records an explicit JSON null that already produced an error, so the
    // missing-property checks below skip that field.
    var sessionLimitNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value = stringAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("newToken", "token", reader).message
              newTokenNull = true
            } else {
              newToken = value
            }
        }
        1 -> {
            val value = intAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("sessionCount", "session_count", reader).message
              sessionCountNull = true
            } else {
              sessionCount = value
            }
        }
        2 -> {
            val value = stringAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("sessionLimit", "session_limit", reader).message
              sessionLimitNull = true
            } else {
              sessionLimit = value
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must come before the checks, since an absent key can only be known once the whole
    // object has been read.
    reader.endObject()
    if (!newTokenNull && newToken == null) {
      errors = errors + Util.missingProperty("newToken", "token", reader).message
    }
    if (!sessionCountNull && sessionCount == null) {
      errors = errors + Util.missingProperty("sessionCount", "session_count", reader).message
    }
    // Example: {"token":"t","session_count":2} reaches here with sessionLimit unset and unflagged,
    // so one missing-property message is added and then thrown.
    if (!sessionLimitNull && sessionLimit == null) {
      errors = errors + Util.missingProperty("sessionLimit", "session_limit", reader).message
    }
    // Throwing here guarantees that the assertions below never fail.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return TerminateSession(
        newToken = newToken!!,
        sessionCount = sessionCount!!,
        sessionLimit = sessionLimit!!)
  }

  override fun toJson(writer: JsonWriter, value: TerminateSession?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.newToken)
    writer.name("session_count")
    intAdapter.toJson(writer, value.sessionCount)
    writer.name("session_limit")
    stringAdapter.toJson(writer, value.sessionLimit)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TerminateSession").append(')') }
}
