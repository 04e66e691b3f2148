/*
 * Converts User objects to and from JSON through Moshi. The string fields and the profile and
 * identity lists are handed to adapters that are looked up once from the Moshi instance passed in.
 * Reading walks the object's keys and stores each recognised value in a local. Every null or
 * missing required field becomes a message in one set, so a single JsonDataException reports all
 * problems together. Writing emits all four keys in a fixed order, using the same key names that
 * reading expects. The JSON key for the profiles property is "profile".
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * Key order here fixes the indexes that selectName returns: 0 type, 1 id, 2 profile, 3
     * identities. Reordering this list requires reordering the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "id", "profile", "identities")
    /**
     * One adapter serves both type and id; the trailing name only labels the adapter in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")
    private val profilesAdapter: JsonAdapter<List<UserProfile>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserProfile::class.java),
        emptySet(), "profiles")
    private val identitiesAdapter: JsonAdapter<List<UserIdentity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserIdentity::class.java),
        emptySet(), "identities")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    /**
     * Returns only when all four properties were present and non-null; otherwise it throws after
     * consuming the whole object.
     */
    override fun fromJson(reader: JsonReader): User {
        var type: String? = null
        var id: String? = null
        var profiles: List<UserProfile>? = null
        var identities: List<UserIdentity>? = null
        // Set once an explicit null was reported, so it is not reported again as missing
        var typeError: Boolean = false
        var idError: Boolean = false
        var profilesError: Boolean = false
        var identitiesError: Boolean = false
        reader.beginObject()
        // A set, so identical messages collapse. Errors are gathered rather than thrown at once,
        // so one failure message lists every bad field.
        var errors: Set<String?> = emptySet()
        while (reader.hasNext()) {
            // When a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeError = true
                    } else {
                        type = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idError = true
                    } else {
                        id = value
                    }
                }
                2 -> {
                    val value = profilesAdapter.fromJson(reader)
                    if (value == null) {
                        // The first argument is the Kotlin property name and the second is the
                        // JSON key; the two differ only for profiles.
                        errors = errors + Util.unexpectedNull("profiles", "profile", reader).message
                        profilesError = true
                    } else {
                        profiles = value
                    }
                }
                3 -> {
                    val value = identitiesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("identities", "identities", reader).message
                        identitiesError = true
                    } else {
                        identities = value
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
        // Example: {"type":null} yields one unexpected-null message for type and not also a
        // missing-property one, because typeError was set.
        if (!typeError && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (!idError && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!profilesError && profiles == null) {
            errors = errors + Util.missingProperty("profiles", "profile", reader).message
        }
        if (!identitiesError && identities == null) {
            errors = errors + Util.missingProperty("identities", "identities", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each cast holds because a null here would already have added a message and triggered the
        // throw above.
        return User(type = (type as String),
                id = (id as String),
                profiles = (profiles as List<UserProfile>),
                identities = (identities as List<UserIdentity>)
                )
    }

    /**
     * Null is rejected rather than written as JSON null; callers who need nulls wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("profile")
        profilesAdapter.toJson(writer, value.profiles)
        writer.name("identities")
        identitiesAdapter.toJson(writer, value.identities)
        writer.endObject()
    }
}
