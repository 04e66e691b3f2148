/*
 * Parcelable title and text for one daily horoscope entry, written as two strings;
 * HoroscopePredictions writes and reads these inline inside its own parcel.
 */
package com.selvivex.data.model.remote.section

import android.os.Parcel
import android.os.Parcelable

class HoroscopeDaily(val title: String, val text : String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel, which reads title first and then text; changing either
     * side alone would swap the two fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoroscopeDaily> =
            object : Parcelable.Creator<HoroscopeDaily> {
                override fun createFromParcel(parcel: Parcel): HoroscopeDaily {
                    return HoroscopeDaily(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<HoroscopeDaily?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
