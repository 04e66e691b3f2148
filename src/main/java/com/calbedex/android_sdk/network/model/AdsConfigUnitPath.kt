/*
 * Holds the ad unit path from a nested JSON object and carries it across Parcels as a single
 * string.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

data class AdsConfigUnitPath(
    val adUnitPath: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfigUnitPath> =
            object : Parcelable.Creator<AdsConfigUnitPath> {
                override fun createFromParcel(source: Parcel): AdsConfigUnitPath {
                    // The single string read here is the one written by writeToParcel below.
                    return AdsConfigUnitPath(source.readString()!!)
                }

                override fun newArray(size: Int): Array<AdsConfigUnitPath?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * A missing "adUnitPath" key gives an empty string, and the trailing elvis also turns a
         * null result into an empty string.
         */
        fun fromJson(json: JSONObject): AdsConfigUnitPath {
            return AdsConfigUnitPath(
                adUnitPath = CalbedexMeJsonParser.parseString(json, "adUnitPath", "") ?: ""
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnitPath)
    }
}
