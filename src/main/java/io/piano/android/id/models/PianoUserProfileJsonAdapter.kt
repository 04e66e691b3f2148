/*
 * Converts PianoUserProfile to and from JSON objects with snake_case keys, handing each value to a
 * Moshi adapter chosen by its type. Reading walks the object once and maps each key through
 * options to an index. It stores each value in a local and remembers which required keys arrived
 * as explicit null. After the object closes, it adds an error for each absent required key and
 * either throws all the errors at once or builds the profile. Writing emits every key in a fixed
 * order, so the options list, the index cases in fromJson and the names in toJson must stay in
 * step.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class PianoUserProfileJsonAdapter(moshi: Moshi) : JsonAdapter<PianoUserProfile>() {

    /**
     * Positions in this list are the indexes selectName returns, so case 0 is email, 5 is updated,
     * 8 is password_available and 13 is passwordless; inserting or reordering a key shifts every
     * later case in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "uid", "first_name",
        "last_name", "aid", "updated", "token", "linked_social_accounts", "password_available",
        "custom_field_values", "has_all_custom_field_values_filled",
        "need_resend_confirmation_email", "changed_email", "passwordless")
    /**
     * Non-null view used for the required strings; a JSON null still comes back as null at
     * runtime, which is why each required read checks the result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * Same Java type as stringAdapter but typed nullable, so first name, last name and token can
     * take null without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "updated")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "linkedSocialAccounts"
        )
    /**
     * Primitive boolean type for the four required flags; as with strings, a null read is caught
     * by the caller rather than by this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "passwordAvailable")
    private val nullableListOfCustomFieldAdapter: JsonAdapter<List<CustomField>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomField::class.java),
            emptySet(),
            "customFields"
        )
    /**
     * Boxed Boolean, so has_all_custom_field_values_filled may be absent or null without an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "allCustomFieldsFilled")

    override fun fromJson(reader: JsonReader): PianoUserProfile? {
        // All null and missing property errors are collected and reported together
        var errors: Set<String?> = emptySet()
        // Locals start null, so after the loop a null means the key was either never seen or
        // explicitly null; the flags below tell those two cases apart.
        var email: String? = null
        var uid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var aid: String? = null
        var updated: Date? = null
        var token: String? = null
        var linkedSocialAccounts: List<String>? = null
        var passwordAvailable: Boolean? = null
        var customFields: List<CustomField>? = null
        var allCustomFieldsFilled: Boolean? = null
        var needResendConfirmationEmail: Boolean? = null
        var changedEmail: Boolean? = null
        var passwordless: Boolean? = null
        // Set when a required key was present with JSON null, so the check after the loop does not
        // also report that key as missing.
        var emailNull = false
        var uidNull = false
        var aidNull = false
        var updatedNull = false
        var passwordAvailableNull = false
        var needResendConfirmationEmailNull = false
        var changedEmailNull = false
        var passwordlessNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: both the name and its value must be consumed or the reader
                    // would be left mid-pair, so extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For a repeated key the last value wins, but an earlier null still leaves its
                    // error and flag, so {"email":null,"email":"x"} still throws.
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("email", "email", reader).message
                        emailNull = true
                    } else {
                        email = read
                    }
                }

                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("uid", "uid", reader).message
                        uidNull = true
                    } else {
                        uid = read
                    }
                }

                // Optional fields take whatever is read, so an absent key and a null value both
                // end as null with no error.
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("aid", "aid", reader).message
                        aidNull = true
                    } else {
                        aid = read
                    }
                }

                5 -> {
                    val read = dateAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("updated", "updated", reader).message
                        updatedNull = true
                    } else {
                        updated = read
                    }
                }

                6 -> token = nullableStringAdapter.fromJson(reader)
                7 -> linkedSocialAccounts = nullableListOfStringAdapter.fromJson(reader)
                8 -> {
                    val read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull(
                            "passwordAvailable",
                            "password_available",
                            reader
                        ).message
                        passwordAvailableNull = true
                    } else {
                        passwordAvailable = read
                    }
                }

                9 -> customFields = nullableListOfCustomFieldAdapter.fromJson(reader)
                10 -> allCustomFieldsFilled = nullableBooleanAdapter.fromJson(reader)
                11 -> {
                    val read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull(
                            "needResendConfirmationEmail",
                            "need_resend_confirmation_email",
                            reader
                        ).message
                        needResendConfirmationEmailNull = true
                    } else {
                        needResendConfirmationEmail = read
                    }
                }

                12 -> {
                    val read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull(
                            "changedEmail",
                            "changed_email",
                            reader
                        ).message
                        changedEmailNull = true
                    } else {
                        changedEmail = read
                    }
                }

                13 -> {
                    val read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull(
                            "passwordless",
                            "passwordless",
                            reader
                        ).message
                        passwordlessNull = true
                    } else {
                        passwordless = read
                    }
                }
            }
        }
        // The missing-key checks run after endObject because only then is it known that a key
        // never appeared.
        reader.endObject()
        // Example: an object with "aid":null and no uid key yields an unexpected-null message for
        // aid and a missing-property message for uid, and both are thrown together.
        if (!emailNull && email == null) {
            errors = errors + Util.missingProperty("email", "email", reader).message
        }
        if (!uidNull && uid == null) {
            errors = errors + Util.missingProperty("uid", "uid", reader).message
        }
        if (!aidNull && aid == null) {
            errors = errors + Util.missingProperty("aid", "aid", reader).message
        }
        if (!updatedNull && updated == null) {
            errors = errors + Util.missingProperty("updated", "updated", reader).message
        }
        if (!passwordAvailableNull && passwordAvailable == null) {
            errors = errors +
                Util.missingProperty("passwordAvailable", "password_available", reader).message
        }
        if (!needResendConfirmationEmailNull && needResendConfirmationEmail == null) {
            errors = errors + Util.missingProperty(
                "needResendConfirmationEmail",
                "need_resend_confirmation_email",
                reader
            ).message
        }
        if (!changedEmailNull && changedEmail == null) {
            errors = errors + Util.missingProperty("changedEmail", "changed_email", reader).message
        }
        if (!passwordlessNull && passwordless == null) {
            errors = errors + Util.missingProperty("passwordless", "passwordless", reader).message
        }
        // Messages are joined one per line; because errors is a Set, identical messages appear
        // only once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! here is reached only when no error was recorded, which means every required
        // local was assigned a non-null value.
        return PianoUserProfile(
            email = email!!,
            uid = uid!!,
            firstName = firstName,
            lastName = lastName,
            aid = aid!!,
            updated = updated!!,
            token = token,
            linkedSocialAccounts = linkedSocialAccounts,
            passwordAvailable = passwordAvailable!!,
            customFields = customFields,
            allCustomFieldsFilled = allCustomFieldsFilled,
            needResendConfirmationEmail = needResendConfirmationEmail!!,
            changedEmail = changedEmail!!,
            passwordless = passwordless!!
        )
    }

    /**
     * Always writes all fourteen names in the options order; whether null optional values appear
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: PianoUserProfile?) {
        // A null profile is rejected rather than written as JSON null; callers that need null
        // output wrap the adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("aid")
        stringAdapter.toJson(writer, value.aid)
        writer.name("updated")
        // The date format is whatever the Date adapter in this Moshi instance produces, and
        // reading goes through the same adapter.
        dateAdapter.toJson(writer, value.updated)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("linked_social_accounts")
        nullableListOfStringAdapter.toJson(writer, value.linkedSocialAccounts)
        writer.name("password_available")
        booleanAdapter.toJson(writer, value.passwordAvailable)
        writer.name("custom_field_values")
        nullableListOfCustomFieldAdapter.toJson(writer, value.customFields)
        writer.name("has_all_custom_field_values_filled")
        nullableBooleanAdapter.toJson(writer, value.allCustomFieldsFilled)
        writer.name("need_resend_confirmation_email")
        booleanAdapter.toJson(writer, value.needResendConfirmationEmail)
        writer.name("changed_email")
        booleanAdapter.toJson(writer, value.changedEmail)
        writer.name("passwordless")
        booleanAdapter.toJson(writer, value.passwordless)
        writer.endObject()
    }

    /**
     * Label naming the model type; the 42 only presizes the buffer for the 38-character result.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("PianoUserProfile")
            append(')')
        }
}
