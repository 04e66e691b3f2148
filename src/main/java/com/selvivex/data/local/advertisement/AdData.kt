/*
 * Describes an ad placement as a slash-separated page path, an optional article id, a master flag,
 * an ad type and an integer format id. The path-derived properties return "home" when path is
 * null. The object is passed through a Parcel by writeToParcel and the nested Creator, which must
 * read the fields in the same order they were written.
 */
package com.selvivex.data.local.advertisement

import android.os.Parcel
import android.os.Parcelable

data class AdData(
    val path: String? = null,
    val articleId: Int? = null,
    var isMaster: Boolean = false,
    val type: AdType = AdType.NONE,
    val formatId: Int = AdFormatId.NONE.value
) : Parcelable {

    /**
     * Takes the AdFormatId enum and stores only its integer value, so passing AdFormatId.NONE
     * stores -1.
     */
    constructor(
        path: String? = null,
        articleId: Int? = null,
        isMaster: Boolean = false,
        type: AdType = AdType.NONE,
        formatId: AdFormatId = AdFormatId.NONE
    ) : this(path, articleId, isMaster, type, formatId.value)

    // Last segment of the slash-separated path
    val currentLevel: String
        get() = path?.split("/".toRegex())?.get(path.split("/".toRegex()).size - 1) ?: "home"

    // First segment of the slash-separated path
    val level0: String
        get() = path?.split("/".toRegex())?.get(0) ?: "home"

    /**
     * Returns the full unsplit path, for example "a/b" stays "a/b".
     */
    val pageName: String
        get() = path ?: "home"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        // A null articleId is written as a single 0 flag. Otherwise a 1 flag is followed by the
        // value, and the Creator reads the flag before deciding whether to read a second int.
        if (articleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(articleId)
        }
        dest.writeInt((if (isMaster) 1 else 0))
        // The enum's name is written, not its value, and it is read back with valueOf, so the
        // stored name must match an existing constant.
        dest.writeString(type.name)
        dest.writeInt(formatId)
    }

    class Creator : Parcelable.Creator<AdData> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order:
         * path, flag, articleId, isMaster, type, formatId.
         */
        override fun createFromParcel(parcel: Parcel): AdData = AdData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            AdType.valueOf(parcel.readString()!!),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<AdData?> = arrayOfNulls(size)
    }

    companion object {
        const val MIN_CONTENT_TO_FORWARD_AD = 5

        @JvmField
        val CREATOR: Parcelable.Creator<AdData> = Creator()
    }
}
