/*
 * Video item with metadata, image, playable video data, channels and comments, which can be passed
 * between Android components as a Parcelable.
 */
package com.selvivex.data.model.local.videos

import android.os.Parcelable
import com.selvivex.data.model.local.article.ArticleImage
import com.selvivex.data.model.local.article.Channel
import com.selvivex.data.model.local.comments.CommentsData
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Only the primary constructor properties are written to and read from the Parcel.
 */
@Parcelize
open class Video(
        var id: Long = 0,
        var type: Long = 0,
        var title: String? = null,
        var author: String? = null,
        var lead: String? = null,
        var date: Date? = null,
        var image: ArticleImage? = null,
        var video: VideoData? = null,
        var channels: List<Channel>? = null,
        var comments: CommentsData? = null
) : Parcelable
