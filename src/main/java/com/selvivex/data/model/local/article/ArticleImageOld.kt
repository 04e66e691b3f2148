/*
 * Describes an article image and moves it across Parcels: its URL, title and alt text, an optional
 * source and fallback URL, and an optional nested AlternateSizeUrlsOld. writeToParcel writes six
 * fields in a fixed order, and CREATOR reads them back in that same order. The nested object is
 * handed to its own CREATOR. Equality and hashing cover only webUrl, title and altText.
 */
package com.selvivex.data.model.local.article

import android.os.Parcel
import android.os.Parcelable

open class ArticleImageOld(
    var webUrl: String = "",
    var title: String = "",
    var altText: String = "",
    var source: String? = null,
    var alternativeImageUrl: String? = null,
    var alternateSizeUrlsOld: AlternateSizeUrlsOld? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(webUrl)
        dest.writeString(title)
        dest.writeString(altText)
        dest.writeString(source)
        dest.writeString(alternativeImageUrl)
        // writeParcelable records the nested object's class so readParcelable can find its
        // CREATOR, and a null value comes back as null.
        dest.writeParcelable(alternateSizeUrlsOld, flags)
    }

    override fun equals(other: Any?): Boolean =
        when (other) {
            is ArticleImageOld -> webUrl == other.webUrl && title == other.title && altText == other.altText
            else -> false
        }

    /**
     * Combines the same three fields that equals compares, using the 31 multiplier, so equal
     * images get equal hashes.
     */
    override fun hashCode(): Int {
        var result = webUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + altText.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleImageOld> =
            object : Parcelable.Creator<ArticleImageOld> {
                // The first three reads use !! because those fields are non-null String and were
                // written from non-null values. The class loader is passed so the nested
                // AlternateSizeUrlsOld can be resolved.
                override fun createFromParcel(source: Parcel): ArticleImageOld = ArticleImageOld(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readParcelable(ArticleImageOld::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<ArticleImageOld?> = kotlin.arrayOfNulls(size)
            }
    }
}
