/*
 * Abstract base for the fields content items share: ids, mpliLockrule settings, image, texts,
 * channels and comments.
 */
package com.selvivex.data.model.remote.myfeed

import com.selvivex.data.model.local.article.AlternateSizeUrls
import com.selvivex.data.model.local.article.Channel

abstract class SharedContentItemProperties(
    val id: Int,
    val type: Int,
    val color: String,
    val mpliLockruleOverruled: Boolean,
    val mpliLockruleList: String,
    val date: String,
    val image: ImageInfo,
    val title: String,
    val kicker: String,
    val lead: String,
    val channels: List<Channel>,
    val comments: CommentMetadata,
    val resourceUri: String,
    val tag: String
) {
    /**
     * The no-argument form uses -1 for id, type and comment total, empty strings, false flags and
     * an empty channel list.
     */
    @SuppressWarnings("unused")
    constructor() : this(
        -1, -1, "", false, "", "",
        ImageInfo("", "", "", AlternateSizeUrls()), "", "", "", emptyList(), CommentMetadata(-1, false), "", ""
    )
}
