/*
 * Supplies VideoProviderImpl instances: get() resolves a ShorelineApi through the held provider
 * and passes it to newInstance, so each call builds a new object.
 */
package com.selvivex.data.provider;

import com.selvivex.data.remote.ShorelineApi;

import javax.inject.Provider;

public final class VideoProviderImpl_Factory implements Provider {
	public final Provider<ShorelineApi> apiProvider;

	public VideoProviderImpl_Factory(Provider<ShorelineApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	@Override
	public VideoProviderImpl get() {
		return newInstance(apiProvider.get());
	}

	public static VideoProviderImpl_Factory create(Provider<ShorelineApi> apiProvider) {
		return new VideoProviderImpl_Factory(apiProvider);
	}

	/**
	 * Builds directly from an api already in hand, without going through the provider.
	 */
	public static VideoProviderImpl newInstance(ShorelineApi api) {
		return new VideoProviderImpl(api);
	}
}
