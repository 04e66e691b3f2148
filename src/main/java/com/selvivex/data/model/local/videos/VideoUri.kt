/*
 * Carries two nullable strings, one for Android and one for iOS, through a Parcel so they can pass
 * between Android components.
 */
package com.selvivex.data.model.local.videos

import android.os.Parcel
import android.os.Parcelable

open class VideoUri(
    var android: String? = null,
    var ios: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(android)
        parcel.writeString(ios)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoUri> {
        override fun createFromParcel(parcel: Parcel): VideoUri {
            // Reads must follow the write order in writeToParcel: android first, then ios.
            // Otherwise the two values swap.
            return VideoUri(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoUri?> {
            return arrayOfNulls(size)
        }
    }

}
