/*
 * Loads a gallery by id through the API, widening the Int id to the Long the endpoint takes, with
 * no scheduler set here.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.local.article.Gallery
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerApplication
import io.reactivex.Single

@PerApplication
class GalleryProviderImpl(private val api: ShorelineApi) : GalleryProvider {
    override fun getGallery(galleryId: Int): Single<Gallery> = api.getGallery(galleryId.toLong())

}
