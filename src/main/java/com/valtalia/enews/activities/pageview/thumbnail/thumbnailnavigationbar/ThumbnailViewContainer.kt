package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar

import android.content.Context

/**
 * Holds thumbnails and is told when one is tapped or has its image.
 */
interface ThumbnailViewContainer {
    val context: Context?

    fun onThumbnailClicked(thumbnailIndex: Int)

    fun onThumbnailImageSet()
}
