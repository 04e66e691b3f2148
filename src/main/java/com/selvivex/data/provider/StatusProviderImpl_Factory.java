package com.selvivex.data.provider;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.remote.PatronApi;

import xg.e_2;

public final class StatusProviderImpl_Factory implements e_2 {
    private final e_2 apiProvider;
    private final e_2 repoProvider;

    @Override
    public StatusProviderImpl get() {
        // A new instance on every call.
        return newInstance((PatronApi) this.apiProvider.get(), (PrefRepo) this.repoProvider.get());
    }

    private StatusProviderImpl_Factory(e_2 apiProvider, e_2 repoProvider) {
        this.apiProvider = apiProvider;
        this.repoProvider = repoProvider;
    }

    /**
     * Api first, repo second; both parameters share one type, so a swap compiles and only fails at
     * the casts in get().
     */
    public static StatusProviderImpl_Factory create(e_2 apiProvider, e_2 repoProvider) {
        return new StatusProviderImpl_Factory(apiProvider, repoProvider);
    }

    public static StatusProviderImpl newInstance(PatronApi patronApi, PrefRepo prefRepo) {
        return new StatusProviderImpl(patronApi, prefRepo);
    }
}
