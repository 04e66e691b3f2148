/*
 * Describes one e-paper issue, which Gson fills from the JSON keys in its annotations, with nested
 * per-section covers and reader links. Two derived members serve display: a cover URL with a
 * fallback, and a published-date label whose date part is tinted grey.
 */
package com.selvivex.data.model.epaper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.google.gson.annotations.SerializedName
import com.selvivex.R
import com.selvivex.util.extensionfunctions.format
import java.util.Date

data class Issue (
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("downloadPagesUrl")
    val downloadPagesUrl: String,
    @SerializedName("coverImageSmallUri")
    val coverImageSmallUri: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("published")
    val published: Int,
    @SerializedName("updatedDate")
    val updatedDate: Date,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("sections")
    val sections: List<Section>,
    @SerializedName("coverImageThumbnailUri")
    val coverImageThumbnailUri: String,
    @SerializedName("publicUrl")
    val publicUrl: String,
    @SerializedName("readerUrl")
    val readerUrl: String,
    @SerializedName("publishedDate")
    val publishedDate: Date,
    @SerializedName("pubId")
    val pubId: String?
) {
    /**
     * Uses the small cover unless it is empty, then the thumbnail, which may itself be empty.
     */
    val imageUrl: String
        get() = if (!coverImageSmallUri.isNullOrEmpty()) coverImageSmallUri else coverImageThumbnailUri

    fun publishedDateFormatted(isTablet: Boolean, context: Context): SpannableStringBuilder = SpannableStringBuilder().apply {
        // Tablets get one line, while phones break after the weekday's comma so the date sits on
        // its own line.
        append(publishedDate.format(if (isTablet) "EEEE, dd.MM.yy" else "EEEE,\ndd.MM.yy"))
        indexOf(',').let {
            // Greys everything after the first comma. For example, a six-letter weekday puts the
            // comma at index 6, so index 7 to the end turns grey. With no comma the index is -1,
            // and the whole text goes grey.
            setSpan(ForegroundColorSpan(context.getColor(R.color.grey_500)), it + 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    data class Section (
        @SerializedName("sectionName")
        val sectionName: String,
        @SerializedName("coverImageThumbnailUri")
        val coverImageThumbnailUri: String,
        @SerializedName("coverImageSmallUri")
        val coverImageSmallUri: String,
        @SerializedName("coverImageUri")
        val coverImageUri: String,
        @SerializedName("readerUrl")
        val readerUrl: String
    )
}
