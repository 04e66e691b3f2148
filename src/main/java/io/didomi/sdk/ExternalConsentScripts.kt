/*
 * Turns a ConsentToken into text that passes the user's consent state to the web SDK running in a
 * page. buildConsentJson is the shared core: toJsonArray converts each id set, the two dates are
 * formatted, and Gson serializes an ExternalConsentPayload. buildConsentScript wraps that JSON in
 * a JavaScript snippet queued on didomiOnReady. buildExternalConsentValue instead URL-encodes it
 * into a didomiConfig assignment.
 */
package io.didomi.sdk

import com.google.gson.Gson
import com.google.gson.JsonArray
import io.didomi.sdk.consent.model.ConsentToken
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal object ExternalConsentScripts {

    fun buildConsentScript(
        consentToken: ConsentToken,
        appId: String?,
        userId: String?,
        extra: String?,
        hideNotice: Boolean = true
    ): String {
        // The `|| []` keeps any existing didomiOnReady array instead of replacing it, so callbacks
        // queued there earlier are not lost.
        val output = StringBuilder()
            .append("window.didomiOnReady = window.didomiOnReady || [];")
            .append("window.didomiOnReady.push(function (Didomi) {")
        if (hideNotice) {
            output.append("Didomi.notice.hide();")
        }
        output.append("Didomi.setUserStatus(")
            .append(buildConsentJson(consentToken, appId, userId))
            .append(");")
            .apply {
                // A null, empty or whitespace-only extra is skipped. Any other value is inserted
                // verbatim inside the callback, after setUserStatus and before the closing brace.
                if (!extra.isNullOrBlank())
                    append(extra)
            }
            .append("});")

        return output.toString()
    }

    fun buildExternalConsentValue(
        consentToken: ConsentToken,
        appId: String?,
        userId: String?
    ): String {
        val consent = buildConsentJson(consentToken, appId, userId)

        // Try to  perform a URL encoding of our consent value
        val encodedValue = try {
            // URLEncoder form-encodes the JSON, so spaces become '+' and characters such as '{',
            // '"' and ':' become percent escapes.
            URLEncoder.encode(consent, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            Log.e("Unable to URL-encode consent", e)

            // Fallback to our raw consent value
            consent
        }

        return "didomiConfig.user.externalConsent.value=$encodedValue"
    }

    fun buildConsentJson(
        consentToken: ConsentToken,
        appId: String?,
        userId: String?
    ): String {
        val format = DateFormatter.dateFormat()

        val enabledPurposeIds = toJsonArray(consentToken.enabledPurposeIds)
        val disabledPurposeIds = toJsonArray(consentToken.disabledPurposeIds)
        val enabledLiPurposeIds = toJsonArray(consentToken.enabledLegitimatePurposeIds)
        val disabledLiPurposeIds = toJsonArray(consentToken.disabledLegitimatePurposeIds)
        val enabledVendorIds = toJsonArray(consentToken.enabledVendorIds)
        val disabledVendorIds = toJsonArray(consentToken.disabledVendorIds)
        val enabledLiVendorIds = toJsonArray(consentToken.enabledLegitimateVendorIds)
        val disabledLiVendorIds = toJsonArray(consentToken.disabledLegitimateVendorIds)
        val createdStr = format.format(consentToken.created)
        val updatedStr = format.format(consentToken.updated)

        val payload = ExternalConsentPayload(
            enabledPurposeIds,
            disabledPurposeIds,
            enabledLiPurposeIds,
            disabledLiPurposeIds,
            enabledVendorIds,
            disabledVendorIds,
            enabledLiVendorIds,
            disabledLiVendorIds,
            userId,
            createdStr,
            updatedStr,
            appId
        )

        // Any serialization failure yields an empty string, which both callers then embed as is.
        return try {
            Gson().toJson(payload)
        } catch (e: Exception) {
            ""
        }
    }

    fun toJsonArray(strings: Set<String>): JsonArray {
        val jsonArray = JsonArray()
        for (item in strings) {
            var addedVendor = false
            // Only 1 to 5 ASCII digits are sent as JSON numbers. For example, "755" becomes 755
            // and "00042" becomes 42, while "abc" or "123456" stays a JSON string. Element order
            // follows the set's iteration order.
            if (Regex("^[0-9]{1,5}$").matches(item)) {
                // Try to add this vendor (converted to Int) to the JSON array
                try {
                    jsonArray.add(item.toInt())
                    addedVendor = true
                } catch (e: NumberFormatException) {
                    Log.e("Invalid vendor id", e)
                }
            }

            if (!addedVendor) {
                // Add the item as a string
                jsonArray.add(item)
            }
        }

        return jsonArray
    }
}
