package com.selvivex.data.provider;

import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.remote.PatronApi;

import xg.e_2;

public final class RegionProviderImpl_Factory implements e_2 {
    private final e_2 apiProvider;
    private final e_2 repoProvider;

    @Override
    public RegionProviderImpl get() {
        // The repo is fetched before the api; a new instance on every call.
        return newInstance((RegionRepo) this.repoProvider.get(), (PatronApi) this.apiProvider.get());
    }

    private RegionProviderImpl_Factory(e_2 repoProvider, e_2 apiProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Takes the repo provider first, unlike the field order; both share one type, so a swap
     * compiles and fails only at the casts.
     */
    public static RegionProviderImpl_Factory create(e_2 repoProvider, e_2 apiProvider) {
        return new RegionProviderImpl_Factory(repoProvider, apiProvider);
    }

    public static RegionProviderImpl newInstance(RegionRepo regionRepo, PatronApi patronApi) {
        return new RegionProviderImpl(regionRepo, patronApi);
    }
}
