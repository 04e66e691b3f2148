package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;

import xg.e_2;

public final class SearchProviderImpl_Factory implements e_2 {
    private final e_2 apiProvider;

    @Override
    public SearchProviderImpl get() {
        // Every call builds a fresh SearchProviderImpl; a provider yielding anything but a
        // PatronApi makes the cast throw.
        return newInstance((PatronApi) this.apiProvider.get());
    }

    private SearchProviderImpl_Factory(e_2 apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static SearchProviderImpl_Factory create(e_2 apiProvider) {
        return new SearchProviderImpl_Factory(apiProvider);
    }

    public static SearchProviderImpl newInstance(PatronApi patronApi) {
        return new SearchProviderImpl(patronApi);
    }
}
