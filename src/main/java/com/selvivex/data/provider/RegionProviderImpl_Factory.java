package com.selvivex.data.provider;

import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies RegionProviderImpl instances from a RegionRepo source and a PatronApi source. Each get
 * fetches one value from each and builds a new object through newInstance, repository first.
 */
public final class RegionProviderImpl_Factory implements Provider {
    private final Provider apiProvider;
    private final Provider repoProvider;

    @Override
    public RegionProviderImpl get() {
        return newInstance((RegionRepo) this.repoProvider.get(), (PatronApi) this.apiProvider.get());
    }

    /**
     * The repository comes before the API. Both parameters are raw Providers, so a swapped order
     * compiles and surfaces only as ClassCastException in get.
     */
    private RegionProviderImpl_Factory(Provider repoProvider, Provider apiProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
    }

    public static RegionProviderImpl_Factory create(Provider repoProvider, Provider apiProvider) {
        return new RegionProviderImpl_Factory(repoProvider, apiProvider);
    }

    public static RegionProviderImpl newInstance(RegionRepo regionRepo, PatronApi patronApi) {
        return new RegionProviderImpl(regionRepo, patronApi);
    }
}
