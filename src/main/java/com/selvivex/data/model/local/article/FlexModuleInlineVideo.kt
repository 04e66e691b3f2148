/*
 * An inline video flex module combining a VideoUri, a preview image, a consent string and
 * VideoMetaData, all nullable, and tagged INLINE_VIDEO rather than INLINE_VIDEO_3.
 */
package com.selvivex.data.model.local.article

import com.selvivex.data.model.local.videos.VideoUri

class FlexModuleInlineVideo : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.INLINE_VIDEO
    }

    var title: String? = null
    var uri: VideoUri? = null
    var image: ArticleImageOld? = null
    var consent: String? = null
    var meta: VideoMetaData? = null
}
