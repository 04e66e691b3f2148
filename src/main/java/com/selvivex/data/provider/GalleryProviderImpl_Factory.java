/*
 * Supplies GalleryProviderImpl instances: get() pulls a ShorelineApi from the held provider and
 * passes it to newInstance, so each call builds a new object.
 */
package com.selvivex.data.provider;

import com.selvivex.data.remote.ShorelineApi;

import javax.inject.Provider;

public final class GalleryProviderImpl_Factory implements Provider {
	public final Provider<ShorelineApi> apiProvider;

	public GalleryProviderImpl_Factory(Provider<ShorelineApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	@Override
	public GalleryProviderImpl get() {
		return newInstance(apiProvider.get());
	}

	public static GalleryProviderImpl_Factory create(Provider<ShorelineApi> apiProvider) {
		return new GalleryProviderImpl_Factory(apiProvider);
	}

	/**
	 * Builds directly from an api already in hand, without going through the provider.
	 */
	public static GalleryProviderImpl newInstance(ShorelineApi api) {
		return new GalleryProviderImpl(api);
	}
}
