/*
 * Image details: web URL, title, alt text and alternate size URLs.
 */
package com.selvivex.data.model.remote.myfeed

import com.selvivex.data.model.local.article.AlternateSizeUrls

data class ImageInfo(
    val webUrl: String,
    val title: String,
    val altText: String,
    val alternateSizeUrls: AlternateSizeUrls
)
