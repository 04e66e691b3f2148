/*
 * Describes an ad placement and lets it pass between Android components as a Parcelable. The data
 * is a page path, an optional article id, a master flag, an ad type and a format id. The path
 * doubles as the page name and is split on "/" to get its first and last segments. "home" is the
 * fallback whenever the path is null. writeToParcel and CREATOR must read and write the fields in
 * the same order.
 */
package com.selvivex.data.model.local.advertisement

import com.selvivex.data.local.advertisement.AdFormatId
import com.selvivex.data.local.advertisement.AdType
import android.os.Parcel
import android.os.Parcelable

class AdData(
    val path: String?,
    val articleId: Int?,
    var isMaster: Boolean,
    val type: AdType,
    val formatId: AdFormatId
) : Parcelable {

    /**
     * No-arg form: with no path, every level and the page name fall back to "home".
     */
    constructor() : this(null, null, false, AdType.NONE, AdFormatId.NONE)

    val currentLevel: String
        get() {
            // Takes the last segment, so "news/local" gives "local", and a path without "/" gives
            // the whole path.
            return path?.split("/".toRegex())?.toTypedArray()?.get(
                path.split("/".toRegex()).toTypedArray().size - 1
            ) ?: "home"
        }

    val level0: String
        get() = path?.split("/".toRegex())?.toTypedArray()?.get(0) ?: "home"

    val pageName: String
        get() = path ?: "home"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        // A leading flag marks whether an article id follows
        if (articleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(articleId)
        }
        out.writeInt(if (isMaster) 1 else 0)
        out.writeString(type.name)
        out.writeString(formatId.name)
    }

    companion object CREATOR: Parcelable.Creator<AdData> {
        override fun createFromParcel(parcel: Parcel): AdData {
            // Reads in write order. The flag int decides whether a second int is read for
            // articleId, and the enums are rebuilt from their names with valueOf.
            return AdData(
                path = parcel.readString(),
                articleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                isMaster = parcel.readInt() != 0,
                type = AdType.valueOf(parcel.readString()!!),
                formatId = AdFormatId.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AdData?> = arrayOfNulls(size)
    }
}
