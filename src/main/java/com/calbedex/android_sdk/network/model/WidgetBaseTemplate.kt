/*
 * WidgetBaseTemplate holds four widget template settings read from and written to JSON with
 * matching camelCase keys, so toJson output parses back to an equal object. Each string field
 * falls back to an empty string and hasNext falls back to false. It is Parcelable, and its equals
 * and hashCode are written by hand over all four fields.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser.parseBoolean
import com.calbedex.android_sdk.util.CalbedexMeJsonParser.parseString
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class WidgetBaseTemplate(
    val mode: String,
    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String,
    val hasNext: Boolean
) : Parcelable {
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject()
        .put("mode", mode)
        .put("baseWidgetJsUrl", baseWidgetJsUrl)
        .put("baseTemplateLastHash", baseTemplateLastHash)
        .put("hasNext", hasNext)

    companion object {
        // The "?: \"\"" after each parseString keeps every field non-null even if the helper
        // returns null, so this never throws for missing keys.
        fun fromJson(json: JSONObject): WidgetBaseTemplate {
            val mode = parseString(json, "mode", "") ?: ""
            val baseWidgetJsUrl = parseString(json, "baseWidgetJsUrl", "") ?: ""
            val baseTemplateLastHash = parseString(json, "baseTemplateLastHash", "") ?: ""
            val hasNext = parseBoolean(json, "hasNext", false)

            return WidgetBaseTemplate(mode, baseWidgetJsUrl, baseTemplateLastHash, hasNext)
        }
    }

    /**
     * Equality needs all four fields to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetBaseTemplate) return false

        if (mode != other.mode) return false
        if (baseWidgetJsUrl != other.baseWidgetJsUrl) return false
        if (baseTemplateLastHash != other.baseTemplateLastHash) return false
        if (hasNext != other.hasNext) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, in the same order as equals. hasNext contributes 1 or
     * 0.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = result * 31 + baseWidgetJsUrl.hashCode()
        result = result * 31 + baseTemplateLastHash.hashCode()
        result = result * 31 + (if (hasNext) 1 else 0)
        return result
    }
}
