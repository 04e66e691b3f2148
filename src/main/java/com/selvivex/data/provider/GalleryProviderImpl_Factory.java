package com.selvivex.data.provider;

import com.selvivex.data.remote.ShorelineApi;

import o.a.a;

public final class GalleryProviderImpl_Factory implements a {
	public final a<ShorelineApi> apiProvider;

	public GalleryProviderImpl_Factory(a<ShorelineApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	/**
	 * Each call resolves the api again and builds a new GalleryProviderImpl. This class keeps no
	 * instance.
	 */
	@Override
	public GalleryProviderImpl get() {
		return newInstance(apiProvider.get());
	}

	public static GalleryProviderImpl_Factory create(a<ShorelineApi> apiProvider) {
		return new GalleryProviderImpl_Factory(apiProvider);
	}

	public static GalleryProviderImpl newInstance(ShorelineApi api) {
		return new GalleryProviderImpl(api);
	}
}
