package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;

import xg.e_2;

public final class ArticleProviderImpl_Factory implements e_2 {
    private final e_2 apiProvider;
    private final e_2 regionProvider;

    @Override
    public ArticleProviderImpl get() {
        // A new instance on every call.
        return newInstance((PatronApi) this.apiProvider.get(), (RegionProvider) this.regionProvider.get());
    }

    private ArticleProviderImpl_Factory(e_2 apiProvider, e_2 regionProvider) {
        this.apiProvider = apiProvider;
        this.regionProvider = regionProvider;
    }

    /**
     * Order is api, then region; both share one type, so swapping them compiles and only fails at
     * the casts in get().
     */
    public static ArticleProviderImpl_Factory create(e_2 apiProvider, e_2 regionProvider) {
        return new ArticleProviderImpl_Factory(apiProvider, regionProvider);
    }

    public static ArticleProviderImpl newInstance(PatronApi patronApi, RegionProvider regionProvider) {
        return new ArticleProviderImpl(patronApi, regionProvider);
    }
}
