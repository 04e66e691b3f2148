/*
 * Holds one slideshow image and moves it across Parcels: title, source, caption text and a map of
 * image URLs, which Gson reads from the "image" key. The map is flattened into a count followed by
 * key/value string pairs, and createFromParcel rebuilds it from the same sequence.
 */
package com.selvivex.data.model.local.article

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DiashowImage(
    var title: String = "",
    var source: String = "",
    var text: String = "",
    @SerializedName("image") var imageUrls: Map<String, String> = emptyMap()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(source)
        dest.writeString(text)

        // The count goes first so the reader knows how many pairs follow; two entries are written
        // as 2, k1, v1, k2, v2.
        dest.writeInt(imageUrls.count())
        imageUrls.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiashowImage> = object : Parcelable.Creator<DiashowImage> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): DiashowImage {
                val title = source.readString()!!
                val mediaSource = source.readString()!!
                val text = source.readString()!!
                val size = source.readInt()
                // A LinkedHashMap keeps entries in the order they were written. The cast below
                // only changes the static type, because readString is declared nullable.
                val imageUrls = LinkedHashMap<String?, String?>(size)

                repeat(size) {
                    // Kotlin evaluates the index before the assigned value, so each key is read
                    // before its value, matching the order of the writes.
                    imageUrls[source.readString()] = source.readString()
                }

                return DiashowImage(title, mediaSource, text, imageUrls as Map<String, String>)
            }

            override fun newArray(size: Int): Array<DiashowImage?> = kotlin.arrayOfNulls(size)
        }
    }
}
