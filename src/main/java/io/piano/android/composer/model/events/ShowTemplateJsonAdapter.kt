/*
 * Converts ShowTemplate to and from a JSON object through adapters obtained once from the Moshi
 * instance. fromJson reads keys in any order, keeps the last value read for each known key and
 * skips the rest. It then checks that templateId, displayMode, delayBy and showCloseButton were
 * present and not null. Every problem goes into one set of messages, so a single JsonDataException
 * lists them all. A bitmask records whether url appeared, which chooses between passing url and
 * using the constructor default. toJson writes all seven keys in a fixed order.
 */
package io.piano.android.composer.model.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.piano.android.composer.model.DelayBy
import io.piano.android.composer.model.DisplayMode

internal class ShowTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<ShowTemplate>() {
    /**
     * Each key's position, 0 to 6, is the matching case in fromJson's when; url is at index 6,
     * which is why bit 6 of mask0 tracks it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateId", "templateVariantId",
            "displayMode", "containerSelector", "delayBy", "showCloseButton", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "templateId")

    /**
     * Shared by all three nullable string fields: templateVariantId, containerSelector and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "templateVariantId")

    private val displayModeT: JsonAdapter<DisplayMode> = moshi.adapter(DisplayMode::class.java, emptySet(), "displayMode")

    private val delayByT: JsonAdapter<DelayBy> = moshi.adapter(DelayBy::class.java, emptySet(), "delayBy")

    /**
     * Built for the primitive boolean type, because showCloseButton is a non-null Boolean.
     */
    private val booleanT: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "showCloseButton")

    override fun fromJson(reader: JsonReader): ShowTemplate {
        var templateId: String? = null
        var templateVariantId: String? = null
        var displayMode: DisplayMode? = null
        var containerSelector: String? = null
        var delayBy: DelayBy? = null
        var showCloseButton: Boolean? = null
        var url: String? = null
        // Each flag is set when an explicit null was already reported for its field
        var templateIdSet = false
        var displayModeSet = false
        var delayBySet = false
        var showCloseButtonSet = false
        // Messages gather here, so one exception can report several bad fields; as a set,
        // identical messages appear only once.
        var exception: Set<String?> = emptySet()
        reader.beginObject()
        // Starts with every bit set; only bit 6 (0x40) is ever cleared, when the url key is read.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its whole value, including nested objects, are consumed
                    // so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // If templateId is null first and valid later, the value is stored, but the
                    // message stays and fromJson still throws.
                    if (value == null) {
                        exception = exception + Util.unexpectedNull("templateId", "templateId", reader).message
                        templateIdSet = true
                    } else {
                        templateId = value
                    }
                }
                1 -> {
                    // Nullable fields are stored as read with no checks, and an absent key simply
                    // leaves null.
                    templateVariantId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    val value = displayModeT.fromJson(reader)
                    if (value == null) {
                        exception = exception + Util.unexpectedNull("displayMode", "displayMode", reader).message
                        displayModeSet = true
                    } else {
                        displayMode = value
                    }
                }
                3 -> {
                    containerSelector = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    val value = delayByT.fromJson(reader)
                    if (value == null) {
                        exception = exception + Util.unexpectedNull("delayBy", "delayBy", reader).message
                        delayBySet = true
                    } else {
                        delayBy = value
                    }
                }
                5 -> {
                    val value = booleanT.fromJson(reader)
                    if (value == null) {
                        exception = exception + Util.unexpectedNull("showCloseButton", "showCloseButton", reader).message
                        showCloseButtonSet = true
                    } else {
                        showCloseButton = value
                    }
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 even when url is an explicit null, so the null is passed on
                    // rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // A field counts as missing only if it was never read and no null was reported for it.
        if (!templateIdSet && templateId == null) {
            exception = exception + Util.missingProperty("templateId", "templateId", reader).message
        }
        if (!displayModeSet && displayMode == null) {
            exception = exception + Util.missingProperty("displayMode", "displayMode", reader).message
        }
        if (!delayBySet && delayBy == null) {
            exception = exception + Util.missingProperty("delayBy", "delayBy", reader).message
        }
        if (!showCloseButtonSet && showCloseButton == null) {
            exception = exception + Util.missingProperty("showCloseButton", "showCloseButton", reader).message
        }
        if (exception.isNotEmpty()) {
            // For example, an object with only templateId gives three "missing" messages, one per
            // line.
            throw JsonDataException(exception.joinToString("\n"))
        }
        // With url present, -1 and 0xFFFFFFBF gives 0xFFFFFFBF and the first branch runs;
        // otherwise mask0 stays -1 and url is left out.
        return if (mask0 == 0xFFFFFFBF.toInt()) {
            // The !! values are non-null here, because any missing or null required field has
            // already thrown above.
            ShowTemplate(
                    templateId = templateId!!,
                    templateVariantId = templateVariantId,
                    displayMode = displayMode!!,
                    containerSelector = containerSelector,
                    delayBy = delayBy!!,
                    showCloseButton = showCloseButton!!,
                    url = url)
        } else {
            // "url" was absent, so its default value is used
            ShowTemplate(
                    templateId = templateId!!,
                    templateVariantId = templateVariantId,
                    displayMode = displayMode!!,
                    containerSelector = containerSelector,
                    delayBy = delayBy!!,
                    showCloseButton = showCloseButton!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShowTemplate?) {
        if (value == null) {
            // A null value cannot be written as an object; nullSafe() would wrap this adapter to
            // allow it.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templateId")
        stringAdapter.toJson(writer, value.templateId)
        writer.name("templateVariantId")
        // Null values of the nullable fields go to the writer, whose own settings decide whether
        // they appear.
        nullableStringAdapter.toJson(writer, value.templateVariantId)
        writer.name("displayMode")
        displayModeT.toJson(writer, value.displayMode)
        writer.name("containerSelector")
        nullableStringAdapter.toJson(writer, value.containerSelector)
        writer.name("delayBy")
        delayByT.toJson(writer, value.delayBy)
        writer.name("showCloseButton")
        booleanT.toJson(writer, value.showCloseButton)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Gives a readable name in debug output and logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ShowTemplate)"
}
