package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;

import xg.e_2;

public final class RessortProviderImpl_Factory implements e_2 {
    private final e_2 apiProvider;
    private final e_2 regionProvider;

    @Override
    public RessortProviderImpl get() {
        // A new instance on every call.
        return newInstance((PatronApi) this.apiProvider.get(), (RegionProvider) this.regionProvider.get());
    }

    private RessortProviderImpl_Factory(e_2 apiProvider, e_2 regionProvider) {
        this.apiProvider = apiProvider;
        this.regionProvider = regionProvider;
    }

    /**
     * Order is api, then region; both share one type, so swapping them compiles and only fails at
     * the casts in get().
     */
    public static RessortProviderImpl_Factory create(e_2 apiProvider, e_2 regionProvider) {
        return new RessortProviderImpl_Factory(apiProvider, regionProvider);
    }

    public static RessortProviderImpl newInstance(PatronApi patronApi, RegionProvider regionProvider) {
        return new RessortProviderImpl(patronApi, regionProvider);
    }
}
