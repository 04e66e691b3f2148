/*
 * Models a user profile as received from the remote side, with every field nullable, and derives
 * hashed identifiers and a normalized visit timestamp from them. The hashes come from SHA256
 * applied to a fixed prefix plus the lowercased value.
 */
package com.selvivex.data.model.remote.patron

import com.selvivex.util.SHA256
import kotlinx.serialization.Serializable

/**
 * bookmarks is the only var, so it is the only field that can be reassigned after deserialization.
 */
@Serializable
data class UserDto(
    val firstName: String?,
    val lastName: String?,
    val personalName: String?,
    val email: String?,
    val uid: String?,
    val createDate: String?,
    val lastVisited: String?,
    val sapCRMePaperkey: String?,
    val sapISMePaperkey: String?,
    val privacyAgreementDate: String?,
    val privacyAgreement: Boolean?,
    val telephoneNr: String?,
    val termsOfService: Boolean?,
    val birthDate: String?,
    val advertisingAgreement: Boolean?,
    val advertisingAgreementDate: String?,
    val verificationDate: String?,
    val smsConfirmed: Boolean?,
    val street: String?,
    val houseNr: String?,
    val zip: String?,
    val city: String?,
    val mainRegion: UserRegionDto?,
    val additionalRegions: List<UserRegionDto>?,
    val topics: List<UserTopicDto>?,
    val weatherIds: List<Int>?,
    var bookmarks: List<Int>?,
    val username: String?,
    val confirmed: Boolean?,
    val hasPokSub : Boolean?,
) {
    /**
     * Recomputed on every access. A null uid turns into the text "null" inside the template, so a
     * hash is still returned.
     */
    val uidHashed get() = SHA256.hash("HASH_SALT_PLACEHOLDER${uid?.lowercase()}")
    val emailHashed get() = SHA256.hash("HASH_SALT_PLACEHOLDER${email?.lowercase()}")
    /**
     * Unlike the two hashes above, this one is null when the key is absent.
     */
    val epaperKeyHashed get() = sapCRMePaperkey?.let { SHA256.hash("HASH_SALT_PLACEHOLDER${sapCRMePaperkey.lowercase()}") }

    // Appends a midnight UTC time unless the value already ends with "Z"; an absent value stays null
    val lastVisitedWithTime: String?
        get() = if (lastVisited == null || lastVisited.endsWith("Z")) lastVisited else (lastVisited + "T00:00:00Z")
}
