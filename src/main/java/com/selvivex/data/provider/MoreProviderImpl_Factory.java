package com.selvivex.data.provider;

import com.selvivex.data.remote.ShorelineApi;

import o.a.a;

public final class MoreProviderImpl_Factory implements a {
	public final a<ShorelineApi> apiProvider;

	public MoreProviderImpl_Factory(a<ShorelineApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	/**
	 * Each call resolves the api again and returns a new MoreProviderImpl. This class holds no
	 * instance.
	 */
	@Override
	public MoreProviderImpl get() {
		return newInstance(apiProvider.get());
	}

	public static MoreProviderImpl_Factory create(a<ShorelineApi> apiProvider) {
		return new MoreProviderImpl_Factory(apiProvider);
	}

	public static MoreProviderImpl newInstance(ShorelineApi api) {
		return new MoreProviderImpl(api);
	}
}
