/*
 * Holds one sign's entry: an id, a title, its predictions and a favorite flag. The icon, display
 * name and date range are not stored; they come from looking up the id in a fixed table held by
 * each instance. Parceling writes the id, the title, the nested predictions and then the flag as
 * an int. createFromParcel reads the same sequence and hands the middle block to
 * HoroscopePredictions.CREATOR, which consumes the size-prefixed list.
 */
package com.selvivex.data.local.section

import android.os.Parcel
import android.os.Parcelable
import com.selvivex.data.R

data class HoroscopeItem(
    val id: String,
    val title: String,
    val predictions: HoroscopePredictions,
    val isFavorite: Boolean = false
) : Parcelable {

    /**
     * The no-argument form has an empty id and title and no predictions, so its name and date
     * range are empty and its image falls back to the default icon.
     */
    constructor() : this("", "", HoroscopePredictions(emptyList()))

    // Sign id -> (icon, display name, date range)
    var newHoroscopeMap = mapOf(
        "widder" to Triple(R.drawable.ic_horoskop_widder, "Widder", "21.03. - 20.04."),
        "stier" to Triple(R.drawable.ic_horoskop_stier, "Stier", "21.04. - 20.05."),
        "zwillinge" to Triple(R.drawable.ic_horoskop_zwillinge, "Zwillinge", "21.05. - 21.06."),
        "krebs" to Triple(R.drawable.ic_horoskop_krebs, "Krebs", "22.06. - 22.07."),
        "loewe" to Triple(R.drawable.ic_horoskop_loewe, "Löwe", "23.07. - 23.08."),
        "jungfrau" to Triple(R.drawable.ic_horoskop_jungfrau, "Jungfrau", "24.08. - 23.09."),
        "waage" to Triple(R.drawable.ic_horoskop_waage, "Waage", "24.09. - 23.10."),
        "skorpion" to Triple(R.drawable.ic_horoskop_skorpion, "Skorpion", "24.10. - 22.11."),
        "schuetze" to Triple(R.drawable.ic_horoskop_schuetze, "Schütze", "23.11. - 21.12."),
        "steinbock" to Triple(R.drawable.ic_horoskop_steinbock, "Steinbock", "22.12. - 20.01."),
        "wassermann" to Triple(R.drawable.ic_horoskop_wassermann, "Wassermann", "21.01. - 19.02."),
        "fische" to Triple(R.drawable.ic_horoskop_fische, "Fische", "20.02. - 20.03.")
    )

    /**
     * The three derived values are computed from the id at construction and are never written to
     * the parcel, so they are rebuilt when the item is read back. An unknown id, such as "foo" or
     * "", yields R.drawable.ic_horoskop_widder.
     */
    @Transient
    val image = newHoroscopeMap[id]?.first ?: R.drawable.ic_horoskop_widder

    @Transient
    val name = newHoroscopeMap[id]?.second ?: ""

    @Transient
    val dateRange = newHoroscopeMap[id]?.third ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        predictions.writeToParcel(dest, flags)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HoroscopeItem> {
        override fun createFromParcel(parcel: Parcel): HoroscopeItem {
            return HoroscopeItem(
                parcel.readString()!!,
                parcel.readString()!!,
                HoroscopePredictions.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HoroscopeItem?> {
            return arrayOfNulls(size)
        }
    }
}
