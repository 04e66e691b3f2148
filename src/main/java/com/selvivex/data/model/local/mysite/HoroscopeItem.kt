/*
 * Holds one horoscope entry as a title and description pair and flattens it into an Android
 * Parcel, where HoroscopeSection reuses it to write and read nested items.
 */
package com.selvivex.data.model.local.mysite

import android.os.Parcel
import android.os.Parcelable

class HoroscopeItem(
        var title: String = "",
        var desc: String = "") : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes exactly two strings, title then desc, and CREATOR reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(desc)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoroscopeItem> =
                object : Parcelable.Creator<HoroscopeItem> {
                    override fun createFromParcel(source: Parcel) = HoroscopeItem(
                            source.readString()!!,
                            source.readString()!!
                    )

                    override fun newArray(size: Int) =
                            arrayOfNulls<HoroscopeItem?>(size)
                }
    }
}
