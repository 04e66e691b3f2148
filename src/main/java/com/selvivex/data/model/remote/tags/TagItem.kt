/*
 * Tag that kotlinx.serialization can encode and that can travel in an Android Parcel;
 * writeToParcel and Creator must use the same field order.
 */
package com.selvivex.data.model.remote.tags

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TagItem(
    val title: String,
    val id: String,
    val isMyAppTag: Boolean = false,
    val iconId: Int?,
    val tag: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
        // Stored as an int; reading treats any nonzero value as true.
        parcel.writeInt(if (isMyAppTag) 1 else 0)
        // A present icon id is preceded by a 1 marker; an absent one is written as a single 0
        parcel.writeInt(if (iconId != null) {
            // Runs while the outer argument is evaluated, so this marker is written before the id.
            parcel.writeInt(1)
            iconId
        } else {
            0
        })
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TagItem> {
        override fun createFromParcel(parcel: Parcel): TagItem {
            // The marker int decides whether one more int is read as iconId; a null title or id
            // throws at !!.
            return TagItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagItem> = Creator()
    }
}
