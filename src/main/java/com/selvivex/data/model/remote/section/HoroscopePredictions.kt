/*
 * Parcelable list of daily horoscope entries, flattened as a count followed by each entry's two
 * strings.
 */
package com.selvivex.data.model.remote.section

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class HoroscopePredictions(val daily: List<HoroscopeDaily>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count prefix tells the reader how many entries follow; two dailies give int 2, then
        // four strings.
        out.writeInt(daily.size)

        daily.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoroscopePredictions> =
            object : Parcelable.Creator<HoroscopePredictions> {
                override fun createFromParcel(parcel: Parcel): HoroscopePredictions {
                    // Reads the count first, pre-sizes the list, then decodes exactly that many
                    // entries from the current parcel position.
                    val size = parcel.readInt()

                    val daily = ArrayList<HoroscopeDaily>(size)
                    repeat(size) {
                        daily += HoroscopeDaily.CREATOR.createFromParcel(parcel)
                    }
                    return HoroscopePredictions(
                        daily
                    )
                }

                override fun newArray(size: Int): Array<HoroscopePredictions?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
