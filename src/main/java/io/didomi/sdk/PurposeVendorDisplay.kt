/*
 * Parcelable value holding a vendor id, label and IAB flag. writeToParcel writes a long, a string
 * and an int in that order, and CREATOR reads them back in the same order, so the two must change
 * together.
 */
package io.didomi.sdk

import android.os.Parcel
import android.os.Parcelable

data class PurposeVendorDisplay(val id: Long, val label: String, val isIab: Boolean) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(label)
            // The boolean travels as 1 or 0, and any nonzero value reads back as true.
            writeInt(if (isIab) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurposeVendorDisplay> =
            object : Parcelable.Creator<PurposeVendorDisplay> {
                override fun createFromParcel(parcel: Parcel): PurposeVendorDisplay {
                    return PurposeVendorDisplay(
                        id = parcel.readLong(),
                        label = parcel.readString()!!,
                        isIab = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<PurposeVendorDisplay?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
