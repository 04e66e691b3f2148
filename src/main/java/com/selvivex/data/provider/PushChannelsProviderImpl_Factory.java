package com.selvivex.data.provider;

import com.selvivex.data.local.PushChannelsRepo;
import com.selvivex.data.remote.ShorelineApi;

import o.a.a;

public final class PushChannelsProviderImpl_Factory implements a {
	public final a<ShorelineApi> apiProvider;

	public final a<PushChannelsRepo> channelsRepoProvider;

	public PushChannelsProviderImpl_Factory(a<ShorelineApi> apiProvider,
			a<PushChannelsRepo> channelsRepoProvider) {
		this.apiProvider = apiProvider;
		this.channelsRepoProvider = channelsRepoProvider;
	}

	/**
	 * Each call resolves both dependencies again and returns a new provider.
	 */
	@Override
	public PushChannelsProviderImpl get() {
		return newInstance(apiProvider.get(), channelsRepoProvider.get());
	}

	public static PushChannelsProviderImpl_Factory create(a<ShorelineApi> apiProvider,
			a<PushChannelsRepo> channelsRepoProvider) {
		return new PushChannelsProviderImpl_Factory(apiProvider, channelsRepoProvider);
	}

	/**
	 * The argument order must match the PushChannelsProviderImpl constructor: api first, then the
	 * channels repo.
	 */
	public static PushChannelsProviderImpl newInstance(ShorelineApi api,
			PushChannelsRepo channelsRepo) {
		return new PushChannelsProviderImpl(api, channelsRepo);
	}
}
