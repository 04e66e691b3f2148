/*
 * Article teaser model, read from JSON by Gson and passed between Android components as a
 * Parcelable. The raw numeric type is kept in _type and exposed as an ArticleType through the type
 * property, and the badge is derived from tag. writeToParcel and CREATOR must keep the same field
 * order, including the flagged, count-prefixed channel list. equals compares content fields but
 * ignores id, desc, comments, tag and link.
 */
package com.selvivex.data.model.local.article

import android.os.Parcel
import android.os.Parcelable

import com.selvivex.data.model.local.comments.CommentsData
import com.selvivex.util.extensionfunctions.format

import java.util.Date

import com.google.gson.annotations.SerializedName

open class ContentItem(
    var id: Int,
    @SerializedName("type")
    var _type: Int,
    var kicker: String?,
    var title: String,
    var lead: String,
    var author: String?,
    var date: Date?,
    var image: ArticleImage?,
    var desc: String?,
    var channels: List<Channel>?,
    var comments: CommentsData?,
    /**
     * Tag from which the badge is derived.
     */
    var tag: String?,
    /**
     * Special variable for webpage url.
     */
    var link: String?
) : Parcelable {

    /**
     * Converts on every read. Setting it stores the enum's id back into _type, which is the field
     * Gson fills.
     */
    var type: ArticleType
        get() = ArticleType.getForId(_type)
        set(type) {
            _type = type.id
        }
    val badge: Badge
        get() = Badge.getBadgeByTag(tag)

    /**
     * No-arg form with id -1 and an empty channel list; its date is the moment of construction.
     */
    constructor() : this(-1, 0, "", "", "", "", Date(),  null, "", emptyList(), null, "","")

    /**
     * True when both lists are null, or when every given channel is also in this item's list.
     * Channels held only by this item are ignored, so [a,b] checked against [a] gives true, but
     * against [a,c] gives false.
     */
    fun equalChannels(channels: List<Channel>?): Boolean {
        if(this.channels == null)
            return channels == null
        if(channels == null)
            return false

        if(this.channels.hashCode() == channels!!.hashCode())
            return true

        for(c in channels!!) {
            if(!this.channels!!.contains(c)) {
                return false
            }
        }
        return true
    }

    val dateString: String
        get() = date?.format("HH:mm 'Uhr,' dd.MMMM yyyy") ?: ""

    /**
     * Items with different ids but the same kicker, type, texts, date, image and channels compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ContentItem &&
                kicker == other.kicker &&
                _type == other._type &&
                lead == other.lead &&
                title == other.title &&
                author == other.author &&
                date == other.date &&
                image == other.image &&
                channels == other.channels
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(_type)
        out.writeString(kicker)
        out.writeString(title)
        out.writeString(lead)
        out.writeString(author)
        // The date is written as a Serializable, so a null date survives and is cast back to Date?
        // on read.
        out.writeSerializable(date)
        out.writeParcelable(image, flags)
        out.writeString(desc)
        // A 0/1 flag keeps a null list apart from an empty one. After a 1 comes a count, then each
        // channel written inline, which matches the Channel.CREATOR loop in createFromParcel.
        if (channels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channels?.size ?:0)

            channels?.forEach { channel ->
                channel.writeToParcel(out, flags)
            }
        }
        out.writeParcelable(comments, flags)
        out.writeString(tag)
        out.writeString(link)
    }

    companion object CREATOR: Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            // title and lead are asserted non-null with !!. Fields must be read in exactly
            // writeToParcel's order, or every later field shifts.
            return ContentItem(
                id = parcel.readInt(),
                _type = parcel.readInt(),
                kicker = parcel.readString(),
                title = parcel.readString()!!,
                lead = parcel.readString()!!,
                author = parcel.readString(),
                date = parcel.readSerializable() as Date?,
                image = parcel.readParcelable(ContentItem::class.java.classLoader),
                desc = parcel.readString(),
                channels = if(parcel.readInt() == 0) null else arrayListOf<Channel>().apply {
                    // This is the count written after the flag; each channel is then rebuilt
                    // directly by Channel's own creator.
                    val readValue = parcel.readInt()
                    for(i in 0 until readValue) {
                        this += Channel.CREATOR.createFromParcel(parcel)
                    }
                },
                comments = parcel.readParcelable(ContentItem::class.java.classLoader),
                tag = parcel.readString(),
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentItem?> = arrayOfNulls(size)
    }
}
