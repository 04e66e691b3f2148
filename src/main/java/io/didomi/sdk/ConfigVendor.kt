/*
 * Describes one vendor as Gson reads it from configuration JSON. Every constructor parameter has a
 * default, so keys absent from the JSON stay null, and the party type defaults to the third-party
 * value. The "purposes" and "legIntPurposes" fields also accept the alternate keys "purposeIds"
 * and "legIntPurposeIds". The type is kept as a raw string and read through PartyType.fromValue.
 * essentialPurposeIds is @Transient, so Gson neither reads nor writes it, and it can only be set
 * in code.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Purpose, feature and data lists are plain id strings. Any lookup of what those ids refer to
 * happens outside this class.
 */
data class ConfigVendor(
    @SerializedName("id") val id: String? = null,
    @SerializedName("iabId") val iabId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("policyUrl") val privacyPolicyUrl: String? = null,
    @SerializedName("namespace") val namespace: String? = null,
    /**
     * The namespaces of the item (can be null)
     */
    @SerializedName("namespaces") val namespaces: Namespaces? = null,
    @SerializedName("purposes", alternate = ["purposeIds"]) val purposeIds: List<String>? = null,
    /**
     * The identifiers of the flex purposes for this item.
     */
    @SerializedName("flexiblePurposes") val flexiblePurposeIds: List<String>? = null,
    /**
     * The identifiers of the special purposes for this item.
     */
    @SerializedName("specialPurposes") val specialPurposeIds: List<String>? = null,
    @SerializedName("legIntPurposes", alternate = ["legIntPurposeIds"]) val legIntPurposeIds: List<String>? = null,
    /**
     * The identifiers of the features for this item.
     */
    @SerializedName("features") val featureIds: List<String>? = null,
    @SerializedName("specialFeatures") val specialFeatureIds: List<String>? = null,
    @SerializedName("cookieMaxAgeSeconds") val cookieMaxAgeSeconds: Long? = null,
    @SerializedName("usesNonCookieAccess") val usesNonCookieAccess: Boolean? = null,
    @SerializedName("deviceStorageDisclosureUrl") val deviceStorageDisclosureUrl: String? = null,
    @SerializedName("dataDeclaration") val dataDeclaration: Set<String>? = null,
    @SerializedName("dataRetention") val dataRetention: DataRetention? = null,
    @SerializedName("urls") val urls: List<Url>? = null,
    @SerializedName("didomiId") val didomiId: String? = null,
    @SerializedName("deletedDate") val deletedDate: String? = null,
    @SerializedName("type") val typeAsString: String = PartyType.THIRD_PARTY.value,
    @Transient val essentialPurposeIds: List<String>? = null
) {
    // A per-language entry whose fields are each nullable. langId, privacy and legIntClaim are
    // stored exactly as found in the JSON.
    data class Url(
        @SerializedName("langId") val langId: String? = null,
        @SerializedName("privacy") val privacy: String? = null,
        @SerializedName("legIntClaim") val legIntClaim: String? = null
    )

    // Both maps are keyed by purpose id, and their values may be null, so callers must handle a
    // key that is present but has a null value as well as a missing key.
    data class DataRetention(
        @SerializedName("stdRetention") val stdRetention: Int? = null,
        @SerializedName("purposes") val purposes: Map<String, Int?>? = null,
        @SerializedName("specialPurposes") val specialPurposes: Map<String, Int?>? = null
    )

    // Holds num as a mutable var to satisfy NumberProvider. iab2 is also mutable, so instances can
    // be changed after parsing.
    data class Namespaces(
        @SerializedName("iab2") var iab2: String? = null,
        @SerializedName("num") override var num: Int? = null
    ) :
        NumberProvider

    enum class PartyType(val value: String) {

        FIRST_PARTY("1st_party"),
        THIRD_PARTY("3rd_party");

        companion object {
            /**
             * Lowercasing with Locale.ENGLISH keeps the result the same whatever the device locale
             * is. For example, "1ST_PARTY" maps to FIRST_PARTY, while "3rd_party", an empty string
             * or any unknown text falls back to THIRD_PARTY.
             */
            fun fromValue(value: String): PartyType {
                return when (value.lowercase(Locale.ENGLISH)) {
                    FIRST_PARTY.value -> FIRST_PARTY
                    else -> THIRD_PARTY
                }
            }
        }
    }
}
