/*
 * Contract for loading one Video by its id as an RxJava Single.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.local.videos.Video
import io.reactivex.Single

interface VideoProvider {
    fun getVideo(videoId: Long): Single<Video>
}
