package io.piano.android.id.models

import com.squareup.moshi.JsonClass
import java.util.Date

/** Stand-in for the Piano SDK (not served by any registry): the profile of a signed-in user. */
@JsonClass(generateAdapter = true)
data class PianoUserProfile(
    val email: String,
    val uid: String,
    val firstName: String?,
    val lastName: String?,
    val aid: String,
    val updated: Date,
    val token: String?,
    val linkedSocialAccounts: List<String>?,
    val passwordAvailable: Boolean,
    val customFields: List<CustomField>?,
    val allCustomFieldsFilled: Boolean?,
    val needResendConfirmationEmail: Boolean,
    val changedEmail: Boolean,
    val passwordless: Boolean,
)
