package com.selvivex.data.provider;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.PatronApi;

import xg.e_2;

public final class BookmarkProviderImpl_Factory implements e_2 {
    private final e_2 apiProvider;
    private final e_2 repoProvider;

    @Override
    public BookmarkProviderImpl get() {
        // The repo is fetched before the api; a new instance on every call.
        return newInstance((UserRepo) this.repoProvider.get(), (PatronApi) this.apiProvider.get());
    }

    private BookmarkProviderImpl_Factory(e_2 repoProvider, e_2 apiProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Takes the repo provider first, unlike the field order; both share one type, so a swap
     * compiles and fails only at the casts.
     */
    public static BookmarkProviderImpl_Factory create(e_2 repoProvider, e_2 apiProvider) {
        return new BookmarkProviderImpl_Factory(repoProvider, apiProvider);
    }

    public static BookmarkProviderImpl newInstance(UserRepo userRepo, PatronApi patronApi) {
        return new BookmarkProviderImpl(userRepo, patronApi);
    }
}
