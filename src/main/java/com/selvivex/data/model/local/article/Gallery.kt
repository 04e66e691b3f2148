/*
 * Holds a gallery's metadata and its image list so it can be passed between Android components as
 * a Parcelable. Gson maps the JSON keys image and items onto articleImage and images. The
 * companion builds a gallery from a ContentItem plus a separately supplied image list. CREATOR
 * rebuilds one from a Parcel by reading fields in the exact order writeToParcel writes them.
 */
package com.selvivex.data.model.local.article

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

class Gallery(var id: Int = -1,
              var type: Int = -1,
              var kicker: String = "",
              var title: String = "",
              @SerializedName("image")
              var articleImage: ArticleImage? = null,
              var lead: String = "",
              var author: String? = "",
              var date: Date? = Date(),
              @SerializedName("items")
              var images: List<DiashowImage> = emptyList(),
              var channels: List<Channel> = emptyList(),
              var tag: String? = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Gallery> {
            // Reads must follow writeToParcel field for field. Each list is read as a count
            // followed by that many items, each parsed with its element type's CREATOR. For
            // example, a count of 2 yields two DiashowImage reads before the channel count is
            // read.
            override fun createFromParcel(parcel: Parcel) = Gallery(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<ArticleImage>(Gallery::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                (parcel.readInt().let { ArrayList<DiashowImage>(it).apply { for (i in 0 until it) add(DiashowImage.CREATOR.createFromParcel(parcel)) } }),
                (parcel.readInt().let { ArrayList<Channel>(it).apply { for (i in 0 until it) add(Channel.CREATOR.createFromParcel(parcel)) } }),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Gallery?> = arrayOfNulls(size)
        }

        /**
         * A null kicker, channels or tag on the ContentItem becomes an empty value, while author
         * and date pass through unchanged. The images come from the caller, not from the content
         * item.
         */
        fun fromContentItem(contentItem: ContentItem, images: List<DiashowImage>) = Gallery(
            contentItem.id,
            contentItem._type,
            contentItem.kicker ?: "",
            contentItem.title,
            contentItem.image,
            contentItem.lead,
            contentItem.author,
            contentItem.date,
            images,
            contentItem.channels ?: emptyList(),
            contentItem.tag ?: ""
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(kicker)
        parcel.writeString(title)
        parcel.writeParcelable(articleImage, flags)
        parcel.writeString(lead)
        parcel.writeString(author)
        parcel.writeSerializable(date)
        // Each list is written as its size followed by each element's own parcel data, with no
        // per-item class info, so createFromParcel must know the element types.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(channels.size)
        channels.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(tag)
    }
}
