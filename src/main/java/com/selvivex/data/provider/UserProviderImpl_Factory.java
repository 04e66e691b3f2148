package com.selvivex.data.provider;

import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import javax.inject.Provider;

/**
 * Supplies UserProviderImpl instances from a PatronApi source and a PianoAbohubApi source. Each
 * get fetches one value from each wrapped provider and hands both to newInstance, producing a new
 * object per call with no caching.
 */
public final class UserProviderImpl_Factory implements Provider {
    private final Provider apiProvider;
    /**
     * This holds a provider that yields PianoAbohubApi objects. It is asked for a value on every
     * get, so its own scoping decides whether that value is shared.
     */
    private final Provider pianoAbohubApiProvider;

    @Override
    public UserProviderImpl get() {
        return newInstance((PatronApi) this.apiProvider.get(), (PianoAbohubApi) this.pianoAbohubApiProvider.get());
    }

    /**
     * The PatronApi provider comes first and the PianoAbohubApi provider second. Both are raw
     * Providers, so a swapped order compiles and only fails with ClassCastException when get runs.
     */
    private UserProviderImpl_Factory(Provider apiProvider, Provider pianoAbohubApiProvider) {
        this.apiProvider = apiProvider;
        this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    }

    public static UserProviderImpl_Factory create(Provider apiProvider, Provider pianoAbohubApiProvider) {
        return new UserProviderImpl_Factory(apiProvider, pianoAbohubApiProvider);
    }

    public static UserProviderImpl newInstance(PatronApi patronApi, PianoAbohubApi pianoAbohubApi) {
        return new UserProviderImpl(patronApi, pianoAbohubApi);
    }
}
