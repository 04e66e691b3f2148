/*
 * Groups a sign's horoscope items under an id and title and parcels them as a count-prefixed item
 * list, while icon, name and date range come from horoscopeMap by id instead of being parceled.
 */
package com.selvivex.data.model.local.mysite

import android.os.Parcel
import android.os.Parcelable
import com.selvivex.R

class HoroscopeSection(
        var id: String,
        var title: String,
        var items: List<HoroscopeItem>) : Parcelable {

    /**
     * Computed once at construction, so after unparceling they are rebuilt from id; changing id
     * afterwards leaves them stale, and an unknown id falls back to the Widder icon and empty
     * strings.
     */
    @Transient
    val image: Int = horoscopeMap[id]?.first ?: R.drawable.ic_horoskop_widder

    @Transient
    val name: String = horoscopeMap[id]?.second ?: ""

    @Transient
    val dateRange: String = horoscopeMap[id]?.third ?: ""

    constructor() : this("", "", emptyList())

    override fun describeContents() = 0

    /**
     * Order must match createFromParcel: id, title, item count, then each item's two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(title)
            writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoroscopeSection> =
                object : Parcelable.Creator<HoroscopeSection> {
                    override fun createFromParcel(source: Parcel) = HoroscopeSection(
                            source.readString()!!,
                            source.readString()!!,
                            source.readInt().let {
                                mutableListOf<HoroscopeItem>().apply {
                                    repeat(it) { add(HoroscopeItem.CREATOR.createFromParcel(source)) }
                                }
                            })

                    override fun newArray(size: Int) = arrayOfNulls<HoroscopeSection?>(size)
                }
    }
}
