/*
 * Wraps a list of daily entries and writes it to a parcel as a count followed by each entry in
 * list order. Reading uses that count to rebuild the same list, one nested entry at a time.
 */
package com.selvivex.data.local.section

import android.os.Parcel
import android.os.Parcelable

class HoroscopePredictions(
    val daily: List<HoroscopeDaily>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many entries
        // follow; an empty list writes only 0.
        dest.writeInt(daily.size)
        daily.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HoroscopePredictions> {
        override fun createFromParcel(parcel: Parcel): HoroscopePredictions {
            val size = parcel.readInt()
            val daily = ArrayList<HoroscopeDaily>(size)
            repeat(size) {
                daily.add(HoroscopeDaily.CREATOR.createFromParcel(parcel))
            }
            return HoroscopePredictions(daily)
        }

        override fun newArray(size: Int): Array<HoroscopePredictions?> {
            return arrayOfNulls(size)
        }
    }
}
