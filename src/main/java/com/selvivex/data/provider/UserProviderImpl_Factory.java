package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import xg.e_2;

public final class UserProviderImpl_Factory implements e_2 {
    private final e_2 apiProvider;
    private final e_2 pianoAbohubApiProvider;

    @Override
    public UserProviderImpl get() {
        // Each call queries both providers and yields a new UserProviderImpl.
        return newInstance((PatronApi) this.apiProvider.get(), (PianoAbohubApi) this.pianoAbohubApiProvider.get());
    }

    private UserProviderImpl_Factory(e_2 apiProvider, e_2 pianoAbohubApiProvider) {
        this.apiProvider = apiProvider;
        this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    }

    /**
     * Api first, then the PianoAbohubApi provider; both share one type, so swapping them compiles
     * and breaks only when get() casts.
     */
    public static UserProviderImpl_Factory create(e_2 apiProvider, e_2 pianoAbohubApiProvider) {
        return new UserProviderImpl_Factory(apiProvider, pianoAbohubApiProvider);
    }

    public static UserProviderImpl newInstance(PatronApi patronApi, PianoAbohubApi pianoAbohubApi) {
        return new UserProviderImpl(patronApi, pianoAbohubApi);
    }
}
