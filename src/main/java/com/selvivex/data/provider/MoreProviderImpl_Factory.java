/*
 * Supplies MoreProviderImpl instances: get() resolves a ShorelineApi through the held provider on
 * each call and builds a new object from it.
 */
package com.selvivex.data.provider;

import com.selvivex.data.remote.ShorelineApi;

import javax.inject.Provider;

public final class MoreProviderImpl_Factory implements Provider {
	public final Provider<ShorelineApi> apiProvider;

	public MoreProviderImpl_Factory(Provider<ShorelineApi> apiProvider) {
		this.apiProvider = apiProvider;
	}

	@Override
	public MoreProviderImpl get() {
		return newInstance(apiProvider.get());
	}

	public static MoreProviderImpl_Factory create(Provider<ShorelineApi> apiProvider) {
		return new MoreProviderImpl_Factory(apiProvider);
	}

	/**
	 * Builds directly from an api already in hand, without going through the provider.
	 */
	public static MoreProviderImpl newInstance(ShorelineApi api) {
		return new MoreProviderImpl(api);
	}
}
