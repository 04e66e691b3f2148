package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies RessortProviderImpl instances from a PatronApi source and a RegionProvider source. Each
 * get pulls both values and constructs a new object with newInstance, without caching anything.
 */
public final class RessortProviderImpl_Factory implements Provider {
    private final Provider apiProvider;
    /**
     * This holds a supplier of RegionProvider objects, not a RegionProvider, and it is queried
     * anew on each get.
     */
    private final Provider regionProvider;

    @Override
    public RessortProviderImpl get() {
        return newInstance((PatronApi) this.apiProvider.get(), (RegionProvider) this.regionProvider.get());
    }

    /**
     * The API provider comes first and the region provider second. Reversing the raw-typed
     * arguments compiles but throws ClassCastException in get.
     */
    private RessortProviderImpl_Factory(Provider apiProvider, Provider regionProvider) {
        this.apiProvider = apiProvider;
        this.regionProvider = regionProvider;
    }

    public static RessortProviderImpl_Factory create(Provider apiProvider, Provider regionProvider) {
        return new RessortProviderImpl_Factory(apiProvider, regionProvider);
    }

    public static RessortProviderImpl newInstance(PatronApi patronApi, RegionProvider regionProvider) {
        return new RessortProviderImpl(patronApi, regionProvider);
    }
}
