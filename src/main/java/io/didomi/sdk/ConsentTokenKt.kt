/*
 * Converts a ConsentToken into two shapes. The first is a JSONObject with dates, optional sync and
 * auth data, and enabled/disabled id arrays for purposes and vendors under consent and legitimate
 * interest. The second is a DidomiConsentToken for a given user id, whose ids are the numeric
 * namespace ids of the token's set entries. Dates in both come from DateFormatter.dateFormat().
 */
package io.didomi.sdk

import com.google.gson.Gson
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.consent.model.DidomiConsentToken
import org.json.JSONArray
import org.json.JSONObject

internal fun ConsentToken.toJsonObject(): JSONObject = JSONObject().apply {
    // One formatter instance serves created, updated and sync, so all three share the same format.
    DateFormatter.dateFormat().let { dateFormat ->
        put("created", dateFormat.format(created))
        put("updated", dateFormat.format(updated))
        // Optional fields are put only when present, so the JSON omits the key instead of holding
        // null.
        lastSyncDate?.let {
            put("sync", dateFormat.format(it))
        }
    }
    lastSyncedUserId?.let {
        put("sync_user_id", it)
    }
    if (lastSignedDcsUserId != null) {
        put("signed_dcs_user_id", lastSignedDcsUserId)
    }
    if (lastSignedDcsUserAuth != null) {
        // Gson renders the auth object as a JSON string, and JSONObject parses it back so it nests
        // as an object rather than a quoted string.
        put(
            "last_signed_dcs_user_auth",
            JSONObject(Gson().toJson(lastSignedDcsUserAuth))
        )
    }
    if (lastUserAuth != null) {
        put(
            "last_user_auth",
            JSONObject(Gson().toJson(lastUserAuth))
        )
    }
    put("tcf_version", tcfVersion)
    // Each of the four groups holds parallel enabled and disabled arrays built from the token's id
    // lists.
    put("purposes", JSONObject().apply {
        put("enabled", JSONArray(enabledPurposeIds))
        put("disabled", JSONArray(disabledPurposeIds))
    })
    put("vendors", JSONObject().apply {
        put("enabled", JSONArray(enabledVendorIds))
        put("disabled", JSONArray(disabledVendorIds))
    })
    put("purposes_li", JSONObject().apply {
        put("enabled", JSONArray(enabledLegitimatePurposeIds))
        put("disabled", JSONArray(disabledLegitimatePurposeIds))
    })
    put("vendors_li", JSONObject().apply {
        put("enabled", JSONArray(enabledLegitimateVendorIds))
        put("disabled", JSONArray(disabledLegitimateVendorIds))
    })
}

/**
 * Consent sets map to optin and legitimate interest sets map to optout, for purposes and vendors
 * alike.
 */
internal fun ConsentToken.toDidomiConsentToken(userId: String): DidomiConsentToken {
    return DidomiConsentToken(
        userId,
        DateFormatter.dateFormat().format(created),
        DateFormatter.dateFormat().format(updated),
        purposes = DidomiConsentToken.Status(
            optin = DidomiConsentToken.Status.Ids(
                enabled = enabledPurposeSet.toNumberSet(),
                disabled = disabledPurposeSet.toNumberSet()
            ),
            optout = DidomiConsentToken.Status.Ids(
                enabled = enabledLegitimatePurposeSet.toNumberSet(),
                disabled = disabledLegitimatePurposeSet.toNumberSet()
            )
        ),
        vendors = DidomiConsentToken.Status(
            optin = DidomiConsentToken.Status.Ids(
                enabled = enabledVendorSet.toNumberSet(),
                disabled = disabledVendorSet.toNumberSet()
            ),
            optout = DidomiConsentToken.Status.Ids(
                enabled = enabledLegitimateVendorSet.toNumberSet(),
                disabled = disabledLegitimateVendorSet.toNumberSet()
            )
        )
    )
}

// Entries without a numeric namespace id are skipped
private fun Set<HasNamespaces>.toNumberSet(): Set<Int> = this.mapNotNull {
    // toSet collapses duplicates, so two entries that both have num 5 yield {5}.
    it.namespaces?.num
}.toSet()
