/*
 * Reads and writes the event object that holds one required string, "userProvider", with Moshi
 * streaming calls. fromJson skips any other key and collects each problem as a message. It then
 * throws one JsonDataException with all messages joined by newlines, or builds ShowLogin. toJson
 * throws on a null value and otherwise writes a one-key object.
 */
package io.piano.android.composer.model.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShowLoginJsonAdapter(moshi: Moshi) : JsonAdapter<ShowLogin>() {
    /**
     * The key's index 0 is the case that fromJson's when handles; selectName gives -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userProvider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userProvider")

    override fun fromJson(reader: JsonReader): ShowLogin {
        var userProvider: String? = null
        // Set when an explicit null was already reported for the field
        var set0 = false
        // A set, so identical messages are kept once.
        var exception: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        exception = exception + Util.unexpectedNull("userProvider", "userProvider", reader).message
                        set0 = true
                    } else {
                        userProvider = value
                    }
                }
            }
        }
        reader.endObject()
        // Reported as missing only if the key never came and no null was reported, so one field
        // never gets both messages.
        if (!set0 && userProvider == null) {
            exception = exception + Util.missingProperty("userProvider", "userProvider", reader).message
        }
        if (exception.isNotEmpty()) {
            throw JsonDataException(exception.joinToString("\n"))
        }
        // Non-null here, because a missing or null value has already thrown above.
        return ShowLogin(
                userProvider = userProvider!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ShowLogin?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userProvider")
        stringAdapter.toJson(writer, value.userProvider)
        writer.endObject()
    }

    /**
     * Gives a readable name in debug output and logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ShowLogin)"
}
