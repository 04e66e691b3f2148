/*
 * Parcelable horoscope sign: id, title and nested predictions travel through the parcel, while
 * icon, display name and date range are looked up from the id whenever an instance is built. Since
 * the constructor recomputes them, createFromParcel restores them without their being written.
 */
package com.selvivex.data.model.remote.section

import android.os.Parcel
import android.os.Parcelable
import com.selvivex.R

class HoroscopeItem(val id: String, val title: String, val predictions : HoroscopePredictions) : Parcelable {
    /**
     * Empty id and title with no daily predictions.
     */
    constructor() : this("", "", HoroscopePredictions(listOf()))

    override fun describeContents(): Int {
        return 0
    }

    // Maps each sign id to its icon, name and date range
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
     * Initializers run in declaration order, so the map must stay above these lookups, or it would
     * still be null here. An id missing from the map falls back to the Widder icon and an empty
     * name and range; "loewe" gives "Löwe" and "23.07. - 23.08.".
     */
    @Transient
    val image  = newHoroscopeMap[id]?.first ?: R.drawable.ic_horoskop_widder
    @Transient
    val name = newHoroscopeMap[id]?.second ?: ""
    @Transient
    val dateRange = newHoroscopeMap[id]?.third ?: "";

    /**
     * Predictions are written inline with no class header, so the reader must call
     * HoroscopePredictions.CREATOR at this same position, after id and title.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        predictions.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoroscopeItem> =
            object : Parcelable.Creator<HoroscopeItem> {
                override fun createFromParcel(parcel: Parcel): HoroscopeItem {
                    return HoroscopeItem(
                        parcel.readString(),
                        parcel.readString(),
                        HoroscopePredictions.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<HoroscopeItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
