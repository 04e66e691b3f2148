/*
 * Reads and writes UserPreference JSON objects holding a list of category strings and a double
 * boost, both required. fromJson records explicit nulls and absent keys as messages in one set and
 * skips unknown keys. Once the object is fully consumed, it throws a single JsonDataException
 * listing every message. toJson writes both keys under the same names it reads.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserPreferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPreference>() {
    /**
     * Index 0 is categories and 1 is boost, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "boost")

    private val categoriesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")

    /**
     * Kotlin's Double::class.java is the primitive double class, so Moshi supplies its primitive
     * double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "boost")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserPreference").append(')')
    }

    override fun fromJson(reader: JsonReader): UserPreference {
        var categories: List<String>? = null
        var categoriesError: Boolean = false
        var boost: Double? = null
        var boostError: Boolean = false
        reader.beginObject()
        var errors: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = categoriesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("categories", "categories", reader).message
                        categoriesError = true
                    } else {
                        categories = value
                    }
                }
                1 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("boost", "boost", reader).message
                        boostError = true
                    } else {
                        boost = value
                    }
                }
                -1 -> {
                    // Unknown property, skip!
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!categoriesError && categories == null) {
            errors = errors + Util.missingProperty("categories", "categories", reader).message
        }
        // Example: {"categories":[]} leaves boost null with boostError false, so a
        // missing-property message for boost is added and thrown.
        if (boost == null && !boostError) {
            errors = errors + Util.missingProperty("boost", "boost", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // boost!! cannot fail here, because a null boost always left a message in errors and
        // caused the throw above.
        return UserPreference(
            categories = (categories as List<String>),
            boost = boost!!,
        )
    }

    /**
     * Writes categories, then boost; a null value throws rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UserPreference?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("boost")
        doubleAdapter.toJson(writer, value.boost)
        writer.endObject()
    }
}
