/*
 * Holds one titled text entry and writes it to an Android Parcel as two strings, title first and
 * then text; createFromParcel reads them back in that same order.
 */
package com.selvivex.data.local.section

import android.os.Parcel
import android.os.Parcelable

class HoroscopeDaily(
    val title: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HoroscopeDaily> {
        override fun createFromParcel(parcel: Parcel): HoroscopeDaily {
            // Both reads use !!, so a parcel holding a null string in either position throws
            // instead of building the object.
            return HoroscopeDaily(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HoroscopeDaily?> {
            return arrayOfNulls(size)
        }
    }
}
