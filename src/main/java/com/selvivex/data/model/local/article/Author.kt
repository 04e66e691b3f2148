/*
 * Holds an article's author details together with a flag saying whether to show them, and moves
 * them across Parcels. writeToParcel writes the flag as an int and then three strings, and CREATOR
 * reads them back in that order.
 */
package com.selvivex.data.model.local.article

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.selvivex.R

open class Author(
    val showAuthor: Boolean = false,
    val name: String? = null,
    val image: String? = null,
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Formats R.string.from_author with the name, but only when showAuthor is true and name is
     * non-null; in every other case the result is null.
     */
    fun getDisplayText(resources: Resources): String? =
        if (showAuthor && name != null) {
            resources.getString(R.string.from_author, name)
        } else {
            null
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (showAuthor) 1 else 0)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(source: Parcel): Author = Author(
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Author?> = kotlin.arrayOfNulls(size)
        }
    }
}
