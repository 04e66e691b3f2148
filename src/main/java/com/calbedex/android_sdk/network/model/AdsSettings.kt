/*
 * Holds ad label styling and the skip and auto-advance options parsed from a JSON "settings"
 * object, and carries them across Parcels. AdsConfig.fromJson reads these values into its own flat
 * fields. Its own defaults (false, 0, 0) differ from the ones AdsConfig uses when the whole object
 * is missing.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

data class AdsSettings(
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor: String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsSettings> = object : Parcelable.Creator<AdsSettings> {
            override fun createFromParcel(source: Parcel): AdsSettings {
                // The read order mirrors writeToParcel: three strings, the skip flag as an int,
                // then auto-advance and font size.
                return AdsSettings(
                    adLabel = source.readString()!!,
                    adLabelBackground = source.readString()!!,
                    adLabelColor = source.readString()!!,
                    allowAdSkip = source.readInt() != 0,
                    minAutoAdvance = source.readInt(),
                    adLabelFontSize = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<AdsSettings?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Missing string keys become empty strings, a missing skip flag becomes false, and missing
         * numbers become 0.
         */
        fun fromJson(json: JSONObject): AdsSettings {
            val parser = CalbedexMeJsonParser
            return AdsSettings(
                adLabel = parser.parseString(json, "adLabel", "") ?: "",
                adLabelBackground = parser.parseString(json, "adLabelBackground", "") ?: "",
                adLabelColor = parser.parseString(json, "adLabelColor", "") ?: "",
                allowAdSkip = parser.parseBoolean(json, "allowAdSkip", false),
                minAutoAdvance = parser.parseInt(json, "minAutoAdvance", 0),
                adLabelFontSize = parser.parseInt(json, "adLabelFontSize", 0)
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering these writes without changing createFromParcel to match would shift every later
     * field into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adLabel)
        dest.writeString(adLabelBackground)
        dest.writeString(adLabelColor)
        dest.writeInt(if (allowAdSkip) 1 else 0)
        dest.writeInt(minAutoAdvance)
        dest.writeInt(adLabelFontSize)
    }
}
