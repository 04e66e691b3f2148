/*
 * Image metadata for an article, made Parcelable so it can be carried inside ContentItem. It holds
 * a web URL, a title, alt text, an optional source and optional alternate sizes. equals and
 * hashCode both use only webUrl, title and altText, so images that differ only in source or
 * alternate sizes count as equal. These two methods must stay in step.
 */
package com.selvivex.data.model.local.article

import android.os.Parcel
import android.os.Parcelable

open class ArticleImage(
    var webUrl: String = "",
    var title: String = "",
    var altText: String = "",
    var source: String? = null,
    var alternateSizeUrls: AlternateSizeUrls? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return other is ArticleImage &&
                webUrl == other.webUrl &&
                title == other.title &&
                altText == other.altText
    }

    override fun hashCode(): Int {
        var result = webUrl.hashCode()
        // Uses the usual multiply-by-31 combine over the same three fields that equals compares.
        result = 31 * result + title.hashCode()
        result = 31 * result + altText.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(webUrl)
        out.writeString(title)
        out.writeString(altText)
        out.writeString(source)
        // Nested Parcelable, which may be null; it is read back using this class's class loader.
        out.writeParcelable(alternateSizeUrls, flags)
    }

    companion object CREATOR: Parcelable.Creator<ArticleImage> {
        override fun createFromParcel(parcel: Parcel): ArticleImage {
            // The !! assertions hold because writeToParcel always writes non-null values for these
            // three fields.
            return ArticleImage(
                webUrl =  parcel.readString()!!,
                title = parcel.readString()!!,
                altText =  parcel.readString()!!,
                source =  parcel.readString(),
                alternateSizeUrls =  parcel.readParcelable(ArticleImage::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ArticleImage?> = arrayOfNulls(size)
    }

}
