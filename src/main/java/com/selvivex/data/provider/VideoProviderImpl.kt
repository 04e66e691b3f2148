/*
 * Loads a single video by id from the API, subscribing on the RxJava io scheduler so the request
 * runs off the calling thread.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.local.videos.Video
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerApplication
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@PerApplication
class VideoProviderImpl (private val api: ShorelineApi): VideoProvider{

    override fun getVideo(videoId: Long): Single<Video> {
        return api.getVideo(videoId)
                .subscribeOn(Schedulers.io())
    }
}
