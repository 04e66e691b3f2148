/*
 * Represents a channel as a slash-separated id path, a name and an optional hex color, and moves
 * it across Parcels. Its derived getters parse the color and split the id into its first segment
 * and the remaining path.
 */
package com.selvivex.data.model.local.article

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.selvivex.util.ColorUtils

class Channel(
    var id: String? = null,
    var name: String? = null,
    var color: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(color)
    }

    /**
     * Only id and name are compared; color plays no part in equality.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is Channel -> id == other.id && name == other.name
            else -> false
        }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse. A null color
     * falls back to the fixed hex default.
     */
    val colorInt: Int
        get() = Color.parseColor(color ?: "#c60c0e")

    val colorIntDark: Int
        get() = ColorUtils.darken(colorInt, 0.5f)

    /**
     * For the id "news/world/europe" this gives "news"; an id with no slash is returned whole.
     */
    val ressort: String?
        get() = id?.split("/")?.get(0)

    /**
     * Drops the first segment and rejoins the rest, so "news/world/europe" gives "world/europe".
     * An id with a single segment, such as "news", gives an empty string.
     */
    val subressort: String?
        get() = id?.split("/")?.subList(1, id?.split("/")?.size ?: 0)?.joinToString(separator = "/")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {

            override fun createFromParcel(source: Parcel): Channel = Channel(source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<Channel?> = kotlin.arrayOfNulls(size)
        }
    }
}
