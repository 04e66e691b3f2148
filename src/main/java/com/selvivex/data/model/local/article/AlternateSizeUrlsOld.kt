/*
 * Holds up to three alternate image URL variants and moves them across Android Parcels. Gson fills
 * small from the JSON key "512". writeToParcel and CREATOR must handle the three strings in the
 * same order: small, then upright, then square. Equality and hashing look only at small.
 */
package com.selvivex.data.model.local.article

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class AlternateSizeUrlsOld(
    @SerializedName("512") var small: String? = null,
    var upright: String? = null,
    var square: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(small)
        dest.writeString(upright)
        dest.writeString(square)
    }

    /**
     * Two instances with the same small URL are equal even when upright or square differ; hashCode
     * uses only small to match.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is AlternateSizeUrlsOld -> small == other.small
            else -> false
        }

    override fun hashCode(): Int = small?.hashCode() ?: 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlternateSizeUrlsOld> =
            object : Parcelable.Creator<AlternateSizeUrlsOld> {
                // Reads the strings in the order writeToParcel wrote them, and any of them may
                // come back null.
                override fun createFromParcel(source: Parcel): AlternateSizeUrlsOld =
                    AlternateSizeUrlsOld(
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<AlternateSizeUrlsOld?> = kotlin.arrayOfNulls(size)
            }
    }
}
