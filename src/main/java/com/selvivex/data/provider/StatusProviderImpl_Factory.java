package com.selvivex.data.provider;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies StatusProviderImpl instances from a PatronApi source and a PrefRepo source. Each get
 * fetches both values and constructs a new object through newInstance, API first, so nothing is
 * shared between calls.
 */
public final class StatusProviderImpl_Factory implements Provider {
    private final Provider apiProvider;
    private final Provider repoProvider;

    @Override
    public StatusProviderImpl get() {
        return newInstance((PatronApi) this.apiProvider.get(), (PrefRepo) this.repoProvider.get());
    }

    /**
     * Unlike the bookmark, interest and region factories, this one takes the API provider first
     * and the repository provider second. A swapped raw-typed pair compiles but fails in get.
     */
    private StatusProviderImpl_Factory(Provider apiProvider, Provider repoProvider) {
        this.apiProvider = apiProvider;
        this.repoProvider = repoProvider;
    }

    public static StatusProviderImpl_Factory create(Provider apiProvider, Provider repoProvider) {
        return new StatusProviderImpl_Factory(apiProvider, repoProvider);
    }

    public static StatusProviderImpl newInstance(PatronApi patronApi, PrefRepo prefRepo) {
        return new StatusProviderImpl(patronApi, prefRepo);
    }
}
