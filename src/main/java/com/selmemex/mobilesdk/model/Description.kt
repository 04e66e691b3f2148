/*
 * Carries an optional text and tip as an Android Parcelable.
 */
package com.selmemex.mobilesdk.model

import android.os.Parcel
import android.os.Parcelable

data class Description(val text: String?, val tip: String?) : Parcelable {
    /**
     * Reads text, then tip, in the same order that writeToParcel writes them, so changing either
     * order swaps the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(tip)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Android looks up a Parcelable's creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(parcel)
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
