/*
 * Supplies EcProviderImpl objects built from an EcRepo and an EcApi. get() asks each stored
 * Provider for its value at call time and hands both to newInstance, while create() only wraps the
 * two providers and builds nothing yet.
 */
package com.selvivex.data.provider;

import com.selvivex.data.local.EcRepo;
import com.selvivex.data.remote.EcApi;

import m.a.Provider;

public final class EcProviderImpl_Factory implements Provider<EcProviderImpl> {
    public final Provider<EcRepo> repoProvider;
    public final Provider<EcApi> apiProvider;

    public EcProviderImpl_Factory(Provider<EcRepo> repoProvider, Provider<EcApi> apiProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public EcProviderImpl get() {
        return newInstance(repoProvider.get(), apiProvider.get());
    }

    public static EcProviderImpl_Factory create(Provider<EcRepo> repoProvider,
            Provider<EcApi> apiProvider) {
        return new EcProviderImpl_Factory(repoProvider, apiProvider);
    }

    /**
     * Bypasses the providers entirely, for callers that already hold both dependencies.
     */
    public static EcProviderImpl newInstance(EcRepo repo, EcApi api) {
        return new EcProviderImpl(repo, api);
    }
}
