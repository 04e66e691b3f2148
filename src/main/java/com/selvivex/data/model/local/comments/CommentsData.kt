/*
 * Holds a comment count and whether commenting is enabled, and parcels both as two ints.
 */
package com.selvivex.data.model.local.comments

import android.os.Parcel
import android.os.Parcelable

open class CommentsData(var total: Int = 0,
                        var enabled: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentsData> {
        override fun createFromParcel(parcel: Parcel): CommentsData {
            return CommentsData(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CommentsData?> {
            return arrayOfNulls(size)
        }
    }

}
