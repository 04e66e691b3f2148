package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies ArticleProviderImpl instances from two wrapped providers: one yielding a PatronApi and
 * one yielding a RegionProvider. Each get fetches both and hands them to newInstance, creating a
 * new object every time.
 */
public final class ArticleProviderImpl_Factory implements Provider {
    private final Provider apiProvider;
    /**
     * This holds a Provider that yields RegionProvider objects. It is not a RegionProvider itself.
     */
    private final Provider regionProvider;

    @Override
    public ArticleProviderImpl get() {
        return newInstance((PatronApi) this.apiProvider.get(), (RegionProvider) this.regionProvider.get());
    }

    /**
     * Order is API first, region second. Because both are raw Providers, a swapped pair compiles
     * but fails with ClassCastException in get.
     */
    private ArticleProviderImpl_Factory(Provider apiProvider, Provider regionProvider) {
        this.apiProvider = apiProvider;
        this.regionProvider = regionProvider;
    }

    public static ArticleProviderImpl_Factory create(Provider apiProvider, Provider regionProvider) {
        return new ArticleProviderImpl_Factory(apiProvider, regionProvider);
    }

    public static ArticleProviderImpl newInstance(PatronApi patronApi, RegionProvider regionProvider) {
        return new ArticleProviderImpl(patronApi, regionProvider);
    }
}
