package com.selvivex.data.provider;

import com.selvivex.data.model.local.article.Gallery;

import n.d.x_2;

public interface GalleryProvider {

	/**
	 * Looks up the gallery of the article with the given articleId.
	 */
	x_2<Gallery> getGallery(int articleId);
}
