/*
 * Holds the URL of one alternate image size, which Gson maps from the JSON key "512". It is
 * Parcelable so it can travel inside ArticleImage. Equality and the hash code depend only on that
 * URL: two null URLs count as equal, and a null URL hashes to 0.
 */
package com.selvivex.data.model.local.article

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class AlternateSizeUrls(@SerializedName("512") var small: String? = null) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (other is AlternateSizeUrls) {
            small == other.small
        } else false
    }

    override fun hashCode(): Int {
        return small?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel reads back exactly one string.
        out.writeString(small)
    }

    companion object CREATOR: Parcelable.Creator<AlternateSizeUrls> {
        override fun createFromParcel(parcel: Parcel): AlternateSizeUrls {
            return AlternateSizeUrls(parcel.readString())
        }

        override fun newArray(size: Int): Array<AlternateSizeUrls?> = arrayOfNulls(size)
    }

}
