/*
 * Declares an asynchronous lookup that emits one Gallery for a given article id.
 */
package com.selvivex.data.provider;

import com.selvivex.data.model.local.article.Gallery;

import io.reactivex.Single;

public interface GalleryProvider {

	Single<Gallery> getGallery(int articleId);
}
