package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies SearchProviderImpl instances by fetching a PatronApi from the wrapped provider on every
 * get and passing it to newInstance. Each call therefore returns a new object.
 */
public final class SearchProviderImpl_Factory implements Provider {
    private final Provider apiProvider;

    @Override
    public SearchProviderImpl get() {
        // A wrapped provider that returns a non-PatronApi value fails here with
        // ClassCastException.
        return newInstance((PatronApi) this.apiProvider.get());
    }

    private SearchProviderImpl_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static SearchProviderImpl_Factory create(Provider apiProvider) {
        return new SearchProviderImpl_Factory(apiProvider);
    }

    public static SearchProviderImpl newInstance(PatronApi patronApi) {
        return new SearchProviderImpl(patronApi);
    }
}
