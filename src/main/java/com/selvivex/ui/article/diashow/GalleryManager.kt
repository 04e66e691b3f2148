/*
 * Holds the gallery item, its type, the selected position and ad data in one replaceable holder
 * read by the diashow screen.
 */
package com.selvivex.ui.article.diashow

import javax.inject.Singleton
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ContentItemDto

@Singleton
class GalleryManager {

    var galleryHolder: GalleryHolder = GalleryHolder()

    data class GalleryHolder(
        val gallery: ContentItemDto? = null,
        val type: Int = 0,
        val position: Int = 0,
        val adData: AdData? = null,
    )
}
