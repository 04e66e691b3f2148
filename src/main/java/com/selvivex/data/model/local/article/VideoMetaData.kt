/*
 * Video metadata: a type limited by VideoTypes and a nullable key.
 */
package com.selvivex.data.model.local.article

import androidx.annotation.IntDef

class VideoMetaData {
    @VideoTypes
    var type = 0
    var key: String? = null

    /**
     * Because of source retention, lint alone checks that values are 1 for YouTube or 200 for APA.
     */
    @IntDef(VideoTypes.VIDEO_TYPE_YOUTUBE, VideoTypes.VIDEO_TYPE_APA)
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class VideoTypes {
        companion object {
            const val VIDEO_TYPE_YOUTUBE = 1
            const val VIDEO_TYPE_APA = 200
        }
    }
}
