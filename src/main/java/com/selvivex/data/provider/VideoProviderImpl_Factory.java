package com.selvivex.data.provider;

import com.selvivex.data.remote.ShorelineApi;

import o.a.a;

public final class VideoProviderImpl_Factory implements a {
	public final a<ShorelineApi> apiProvider;

	public VideoProviderImpl_Factory(a<ShorelineApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	/**
	 * Each call resolves the api again and builds a new VideoProviderImpl. Nothing is cached here.
	 */
	@Override
	public VideoProviderImpl get() {
		return newInstance(apiProvider.get());
	}

	public static VideoProviderImpl_Factory create(a<ShorelineApi> apiProvider) {
		return new VideoProviderImpl_Factory(apiProvider);
	}

	public static VideoProviderImpl newInstance(ShorelineApi api) {
		return new VideoProviderImpl(api);
	}
}
