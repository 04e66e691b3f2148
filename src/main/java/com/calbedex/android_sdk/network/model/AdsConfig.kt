/*
 * Builds a flat ad configuration by merging top-level JSON fields with an optional nested "config"
 * object (unit path) and "settings" object (label style and skip/advance options), and carries it
 * across Android Parcels. fromJson fills defaults for anything absent, so every field is non-null.
 * writeToParcel and CREATOR must keep the same field order and encodings, because the reader
 * trusts position alone.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

data class AdsConfig(
    val provider: AdsConfigProvider,
    val startAdsAt: Int,
    val frequency: Int,
    val maxCount: Int,
    val enabled: Boolean,
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor: String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int,
    val adUnitPath: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfig> = object : Parcelable.Creator<AdsConfig> {
            // Reads fields back in exactly the order writeToParcel wrote them; booleans come back
            // as any nonzero int, and each string is asserted non-null.
            override fun createFromParcel(source: Parcel): AdsConfig {
                return AdsConfig(
                    provider = AdsConfigProvider.valueOf(source.readString()!!),
                    startAdsAt = source.readInt(),
                    frequency = source.readInt(),
                    maxCount = source.readInt(),
                    enabled = source.readInt() != 0,
                    adLabel = source.readString()!!,
                    adLabelBackground = source.readString()!!,
                    adLabelColor = source.readString()!!,
                    allowAdSkip = source.readInt() != 0,
                    minAutoAdvance = source.readInt(),
                    adLabelFontSize = source.readInt(),
                    adUnitPath = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdsConfig?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(json: JSONObject): AdsConfig {
            val providerValue = CalbedexMeJsonParser.parseString(json, "provider")
            // An unknown or missing provider value parses to null and falls back to the default
            // provider constant rather than failing.
            val provider = AdsConfigProvider.parse(providerValue) ?: AdsConfigProvider.STORIFYME

            // The lambda gets the nested object or null and returns null when it is absent, so the
            // defaults further down apply.
            val config = CalbedexMeJsonParser.parseJson(json, "config") { jsonConfig ->
                jsonConfig?.let { AdsConfigUnitPath.fromJson(it) }
            }

            val settings = CalbedexMeJsonParser.parseJson(json, "settings") { jsonSettings ->
                jsonSettings?.let { AdsSettings.fromJson(it) }
            }

            // optInt gives 0 when the key is missing or not numeric, so a bare object yields start
            // 0, frequency 0, max count 0 and disabled.
            val startAdsAt = json.optInt("startAdsAt", 0)
            val frequency = json.optInt("frequency", 0)
            val maxCount = json.optInt("maxCount", 0)
            val enabled = json.optBoolean("enabled", false)

            val adLabel = settings?.adLabel ?: ""
            val adLabelBackground = settings?.adLabelBackground ?: ""
            val adLabelColor = settings?.adLabelColor ?: ""
            // These defaults (skip allowed, auto-advance 10, font size 12) apply only when
            // "settings" is absent; a present "settings" without these keys gives false, 0 and 0
            // from AdsSettings.fromJson instead.
            val allowAdSkip = settings?.allowAdSkip ?: true
            val minAutoAdvance = settings?.minAutoAdvance ?: 10
            val adLabelFontSize = settings?.adLabelFontSize ?: 12
            val adUnitPath = config?.adUnitPath ?: ""

            return AdsConfig(
                provider,
                startAdsAt,
                frequency,
                maxCount,
                enabled,
                adLabel,
                adLabelBackground,
                adLabelColor,
                allowAdSkip,
                minAutoAdvance,
                adLabelFontSize,
                adUnitPath
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name is stored so that createFromParcel can restore it with valueOf.
        dest.writeString(provider.name)
        dest.writeInt(startAdsAt)
        dest.writeInt(frequency)
        dest.writeInt(maxCount)
        // Booleans travel as 1 or 0, because the reader turns them back with a nonzero check.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(adLabel)
        dest.writeString(adLabelBackground)
        dest.writeString(adLabelColor)
        dest.writeInt(if (allowAdSkip) 1 else 0)
        dest.writeInt(minAutoAdvance)
        dest.writeInt(adLabelFontSize)
        dest.writeString(adUnitPath)
    }
}
