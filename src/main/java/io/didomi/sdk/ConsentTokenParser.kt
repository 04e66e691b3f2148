/*
 * Turns a stored consent JSON string into a ConsentToken. Dates, sync ids, the TCF version and the
 * two last user-auth objects are read first. Then the enabled and disabled id arrays for purposes,
 * vendors and their legitimate-interest variants are resolved against the vendor repository.
 * Finally the eight resulting sets are applied to a token built from the scalar fields. Ids the
 * repository cannot resolve are dropped without notice.
 */
package io.didomi.sdk

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.user.mapper.UserAuthDeserializer
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams
import org.json.JSONObject

object ConsentTokenParser {

    /**
     * UserAuthDeserializer is registered for both UserAuth and UserAuthParams, so both nested auth
     * objects go through the same custom mapping.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(UserAuth::class.java, UserAuthDeserializer())
        .registerTypeAdapter(UserAuthParams::class.java, UserAuthDeserializer())
        .create()

    /**
     * Throws on null or blank input and, through JSONObject, on malformed JSON or missing required
     * keys: created, updated, purposes, vendors and their enabled and disabled arrays.
     */
    @Throws(Exception::class)
    fun parse(jsonString: String?, vendorRepository: VendorRepository): ConsentToken {
        if (jsonString.isNullOrBlank()) {
            throw Exception("Empty JSON string provided")
        }
        val json = JSONObject(jsonString)
        val dateFormat = DateFormatter.getDateFormat()
        // The default date is used only when parsing returns null; a missing key throws before
        // parsing.
        val created = dateFormat.parse(json.getString("created")) ?: DateFormatter.defaultDate()
        val updated = dateFormat.parse(json.getString("updated")) ?: DateFormatter.defaultDate()
        // sync is optional: optString yields an empty string when the key is absent, which becomes
        // null instead of being parsed.
        val synced = json.optString("sync").takeIf { it.isNotEmpty() }?.let {
            dateFormat.parse(it)
        }
        // The nested object is serialized back to a string so Gson with the custom deserializer
        // can map it; an absent object gives null.
        val lastSignedDcsUserAuth = json.optJSONObject("last_signed_dcs_user_auth")?.toString()?.let {
            gson.fromJson(it, UserAuthParams::class.java)
        }
        val lastUserAuth = json.optJSONObject("last_user_auth")?.toString()?.let {
            gson.fromJson(it, UserAuth::class.java)
        }
        val signedDcsUserId = json.optString("signed_dcs_user_id").takeIf { it.isNotEmpty() }
        val tcUserId = json.optString("sync_user_id").takeIf { it.isNotEmpty() }
        // Only TCF versions 1 and 2 are kept; a missing key reads as 1, and any other value, for
        // example 3, also falls back to 1.
        val tcfVersion = json.optInt("tcf_version", 1).takeIf {
            it == 1 || it == 2
        } ?: 1

        // Get the consent from the purposes array
        val purposesJson = json.getJSONObject("purposes")
        // An id listed in both enabled and disabled is added to both sets; nothing here reconciles
        // the two.
        val purposesEnabled = mutableSetOf<InternalPurpose>()
        val purposesDisabled = mutableSetOf<InternalPurpose>()

        // Each id is resolved through getPurpose and skipped when it returns null, so the token
        // only holds purposes the repository knows.
        for (i in 0 until purposesJson.getJSONArray("enabled").length()) {
            val purposeId = purposesJson.getJSONArray("enabled").getString(i)
            val purpose = vendorRepository.getPurpose(purposeId)
            if (purpose != null) {
                purposesEnabled.add(purpose)
            }
        }

        for (i in 0 until purposesJson.getJSONArray("disabled").length()) {
            val purposeId = purposesJson.getJSONArray("disabled").getString(i)
            val purpose = vendorRepository.getPurpose(purposeId)
            if (purpose != null) {
                purposesDisabled.add(purpose)
            }
        }

        // Get the consent from the purposes_li array
        val purposesLegitimatePositive = mutableSetOf<InternalPurpose>()
        val purposesLegitimateNegative = mutableSetOf<InternalPurpose>()

        // purposes_li is optional: when absent, both legitimate-interest sets stay empty and only
        // an info line is logged; when present, both its arrays are required.
        json.optJSONObject("purposes_li")?.apply {
            for (i in 0 until getJSONArray("enabled").length()) {
                val purposeId = getJSONArray("enabled").getString(i)
                val purpose = vendorRepository.getPurpose(purposeId)
                if (purpose != null) {
                    purposesLegitimatePositive.add(purpose)
                }
            }

            for (i in 0 until getJSONArray("disabled").length()) {
                val purposeId = getJSONArray("disabled").getString(i)
                val purpose = vendorRepository.getPurpose(purposeId)
                if (purpose != null) {
                    purposesLegitimateNegative.add(purpose)
                }
            }
        } ?: Log.i("Didomi - purposes_li array not found in JSON!")

        // Get the consent from the vendors array
        val vendorsJson = json.getJSONObject("vendors")
        val vendorsEnabled = mutableSetOf<InternalVendor>()
        val vendorsDisabled = mutableSetOf<InternalVendor>()

        // Unlike vendors_li, the vendors object is required. Ids resolve through getVendor, so
        // enabled ["a","x"] with only "a" known yields a single vendor.
        for (i in 0 until vendorsJson.getJSONArray("enabled").length()) {
            val vendorId = vendorsJson.getJSONArray("enabled").getString(i)
            val vendor = vendorRepository.getVendor(vendorId)
            if (vendor != null) {
                vendorsEnabled.add(vendor)
            }
        }

        for (i in 0 until vendorsJson.getJSONArray("disabled").length()) {
            val vendorId = vendorsJson.getJSONArray("disabled").getString(i)
            val vendor = vendorRepository.getVendor(vendorId)
            if (vendor != null) {
                vendorsDisabled.add(vendor)
            }
        }

        // Get the consent from the vendors_li array
        val vendorsLegitimatePositive = mutableSetOf<InternalVendor>()
        val vendorsLegitimateNegative = mutableSetOf<InternalVendor>()
        json.optJSONObject("vendors_li")?.apply {
            for (i in 0 until getJSONArray("enabled").length()) {
                val vendorId = getJSONArray("enabled").getString(i)
                val vendor = vendorRepository.getVendor(vendorId)
                if (vendor != null) {
                    vendorsLegitimatePositive.add(vendor)
                }
            }

            for (i in 0 until getJSONArray("disabled").length()) {
                val vendorId = getJSONArray("disabled").getString(i)
                val vendor = vendorRepository.getVendor(vendorId)
                if (vendor != null) {
                    vendorsLegitimateNegative.add(vendor)
                }
            }
        } ?: Log.i("Didomi - vendors_li array not found in JSON!")

        // The token gets the scalar fields here; applySets then takes the eight sets by position,
        // purposes before vendors and consent before legitimate interest, so swapped arguments
        // would silently mix categories.
        val consentToken = ConsentToken(
            created, updated, synced, tcUserId, signedDcsUserId,
            lastSignedDcsUserAuth, lastUserAuth, tcfVersion
        )
        consentToken.applySets(
            purposesEnabled, purposesDisabled, purposesLegitimatePositive, purposesLegitimateNegative,
            vendorsEnabled, vendorsDisabled, vendorsLegitimatePositive, vendorsLegitimateNegative
        )
        return consentToken
    }
}
