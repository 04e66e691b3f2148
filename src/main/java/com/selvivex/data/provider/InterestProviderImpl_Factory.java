package com.selvivex.data.provider;

import com.selvivex.data.local.InterestsRepo;
import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies InterestProviderImpl instances from an InterestsRepo source and a PatronApi source.
 * Every get asks both providers for a value and combines them through newInstance, so each call
 * yields a separate object.
 */
public final class InterestProviderImpl_Factory implements Provider {
    private final Provider apiProvider;
    private final Provider repoProvider;

    @Override
    public InterestProviderImpl get() {
        return newInstance((InterestsRepo) this.repoProvider.get(), (PatronApi) this.apiProvider.get());
    }

    /**
     * The repository provider must be passed first and the API provider second. Since both
     * parameters are raw Providers, reversing them compiles but makes get throw
     * ClassCastException.
     */
    private InterestProviderImpl_Factory(Provider repoProvider, Provider apiProvider) {
        this.repoProvider = repoProvider;
        this.apiProvider = apiProvider;
    }

    public static InterestProviderImpl_Factory create(Provider repoProvider, Provider apiProvider) {
        return new InterestProviderImpl_Factory(repoProvider, apiProvider);
    }

    public static InterestProviderImpl newInstance(InterestsRepo interestsRepo, PatronApi patronApi) {
        return new InterestProviderImpl(interestsRepo, patronApi);
    }
}
