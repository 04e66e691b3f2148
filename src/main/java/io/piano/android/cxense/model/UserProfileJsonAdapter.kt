/*
 * Converts UserProfile to and from JSON, where both item and groups are optional. fromJson takes
 * whatever values appear for the two known keys and leaves null for absent keys or JSON nulls. It
 * records no error of its own, so failures come only from the reader or the delegated adapters.
 * Elements of groups are read by whatever adapter Moshi resolves for UserProfileGroup, so errors
 * inside a group surface from there.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class UserProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "groups")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "item")

    /**
     * Moshi's list adapter for this parameterized type handles the array, and the nullable type
     * lets a JSON null groups value through as null.
     */
    private val nullableGroupsAdapter: JsonAdapter<List<UserProfileGroup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserProfileGroup::class.java), emptySet(), "groups")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserProfile").append(')')
    }

    override fun fromJson(reader: JsonReader): UserProfile {
        var item: String? = null
        var groups: List<UserProfileGroup>? = null
        reader.beginObject()
        val errors: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Plain assignment with no checks: a repeated key keeps its last value, and null
                // is accepted.
                0 -> item = nullableStringAdapter.fromJson(reader)
                1 -> groups = nullableGroupsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property, skip!
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return UserProfile(
                item = (item as String?),
                groups = (groups as List<UserProfileGroup>?)
                )
    }

    /**
     * Always writes both keys in the order item, groups, and throws on a null value.
     */
    override fun toJson(writer: JsonWriter, value: UserProfile?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("item")
        nullableStringAdapter.toJson(writer, value.item)
        writer.name("groups")
        nullableGroupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }
}
