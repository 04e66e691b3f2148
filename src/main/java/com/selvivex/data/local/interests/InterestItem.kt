/*
 * Holds a selectable interest with an id, name, color, optional position and optional section. An
 * item counts as a favorite whenever position is non-null. It is written to a Parcel and restored
 * by the nested Creator in a matching field order.
 */
package com.selvivex.data.local.interests

import android.os.Parcel
import android.os.Parcelable

data class InterestItem(
    val id: String,
    val name: String,
    val color: Int,
    val position: Int? = null,
    val section: String? = null
) : Parcelable {
    /**
     * This is declared outside the primary constructor, so it is left out of equals, hashCode,
     * copy and the parcel, and a restored item starts as false.
     */
    var selected: Boolean = false

    val favorite: Boolean
        get() = position != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(color)
        // A null position is written as a 0 flag. Otherwise a 1 flag is followed by the value, for
        // example 3 is written as 1 then 3.
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }
        dest.writeString(section)
    }

    class Creator : Parcelable.Creator<InterestItem> {
        override fun createFromParcel(parcel: Parcel): InterestItem {
            // The id and name reads use !!, so a parcel holding null in either slot throws
            // NullPointerException.
            return InterestItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InterestItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterestItem> = Creator()
    }
}
