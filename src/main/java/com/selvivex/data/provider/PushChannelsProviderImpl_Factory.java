/*
 * Supplies PushChannelsProviderImpl instances built from two injected dependencies, a ShorelineApi
 * and a PushChannelsRepo. get() resolves both through their providers on every call and hands them
 * to newInstance, which calls the constructor, so no instance is reused here.
 */
package com.selvivex.data.provider;

import com.selvivex.data.local.PushChannelsRepo;
import com.selvivex.data.remote.ShorelineApi;

import javax.inject.Provider;

public final class PushChannelsProviderImpl_Factory implements Provider {
	public final Provider<ShorelineApi> apiProvider;

	public final Provider<PushChannelsRepo> channelsRepoProvider;

	public PushChannelsProviderImpl_Factory(Provider<ShorelineApi> apiProvider,
			Provider<PushChannelsRepo> channelsRepoProvider) {
		this.apiProvider = apiProvider;
		this.channelsRepoProvider = channelsRepoProvider;
	}

	@Override
	public PushChannelsProviderImpl get() {
		// Java evaluates arguments left to right, so the api provider is queried before the repo
		// provider.
		return newInstance(apiProvider.get(), channelsRepoProvider.get());
	}

	public static PushChannelsProviderImpl_Factory create(Provider<ShorelineApi> apiProvider,
			Provider<PushChannelsRepo> channelsRepoProvider) {
		return new PushChannelsProviderImpl_Factory(apiProvider, channelsRepoProvider);
	}

	public static PushChannelsProviderImpl newInstance(ShorelineApi api,
			PushChannelsRepo channelsRepo) {
		return new PushChannelsProviderImpl(api, channelsRepo);
	}
}
