/*
 * Converts SocialTokenData to and from a JSON object whose keys match the property names exactly,
 * so no renaming happens. fromJson reads the three required strings in one pass and records an
 * unexpected-null error for any explicit null. After the object closes, it adds a missing-property
 * error for any absent key, then either throws all the messages in one JsonDataException or builds
 * the object. toJson writes the three keys in a fixed order.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialTokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<SocialTokenData>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns drive the cases below, so the order here must
     * match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oauthProvider", "socialToken",
        "clientId")
    /**
     * One adapter serves all three fields; because a JSON null still reads as null, each case
     * checks the result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "oauthProvider")

    override fun fromJson(reader: JsonReader): SocialTokenData? {
        // All null and missing property errors are collected and reported together
        var errors: Set<String?> = emptySet()
        var oauthProvider: String? = null
        var socialToken: String? = null
        var clientId: String? = null
        // True only when the key came with JSON null; this keeps the same field from also being
        // reported as missing.
        var oauthProviderNull = false
        var socialTokenNull = false
        var clientIdNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull(
                            "oauthProvider",
                            "oauthProvider",
                            reader
                        ).message
                        oauthProviderNull = true
                    } else {
                        oauthProvider = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull(
                            "socialToken",
                            "socialToken",
                            reader
                        ).message
                        socialTokenNull = true
                    } else {
                        socialToken = read
                    }
                }
                2 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull(
                            "clientId",
                            "clientId",
                            reader
                        ).message
                        clientIdNull = true
                    } else {
                        clientId = read
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"oauthProvider":"p","socialToken":null} gives an unexpected-null message for
        // socialToken and a missing-property message for clientId, joined by a newline.
        if (!oauthProviderNull && oauthProvider == null) {
            errors = errors +
                Util.missingProperty("oauthProvider", "oauthProvider", reader).message
        }
        if (!socialTokenNull && socialToken == null) {
            errors = errors + Util.missingProperty("socialToken", "socialToken", reader).message
        }
        // The operands are swapped compared with the two checks above, but the condition is the
        // same.
        if (clientId == null && !clientIdNull) {
            errors = errors + Util.missingProperty("clientId", "clientId", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only when no errors were recorded, so all three locals hold non-null strings.
        return SocialTokenData(oauthProvider = oauthProvider!!,
            socialToken = socialToken!!,
            clientId = clientId!!)
    }

    /**
     * A null input throws instead of writing JSON null; otherwise all three keys are always
     * written.
     */
    override fun toJson(writer: JsonWriter, value: SocialTokenData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oauthProvider")
        stringAdapter.toJson(writer, value.oauthProvider)
        writer.name("socialToken")
        stringAdapter.toJson(writer, value.socialToken)
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }

    /**
     * Label naming the model type; the 41 only presizes the buffer for the 37-character result.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("SocialTokenData")
            append(')')
        }
}
