package com.selvivex.data.provider;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies BookmarkProviderImpl instances from a UserRepo source and a PatronApi source. Each get
 * fetches both dependencies and passes them, repository first, to newInstance, so no instance is
 * shared between calls.
 */
public final class BookmarkProviderImpl_Factory implements Provider {
    private final Provider apiProvider;
    private final Provider repoProvider;

    @Override
    public BookmarkProviderImpl get() {
        return newInstance((UserRepo) this.repoProvider.get(), (PatronApi) this.apiProvider.get());
    }

    /**
     * The repository provider comes before the API provider here, which is the opposite of the
     * field declaration order. Raw types mean a swapped pair compiles and only fails at get with
     * ClassCastException.
     */
    private BookmarkProviderImpl_Factory(Provider repoProvider, Provider apiProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
    }

    public static BookmarkProviderImpl_Factory create(Provider repoProvider, Provider apiProvider) {
        return new BookmarkProviderImpl_Factory(repoProvider, apiProvider);
    }

    public static BookmarkProviderImpl newInstance(UserRepo userRepo, PatronApi patronApi) {
        return new BookmarkProviderImpl(userRepo, patronApi);
    }
}
