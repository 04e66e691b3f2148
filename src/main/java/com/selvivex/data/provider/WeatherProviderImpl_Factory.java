package com.selvivex.data.provider;

import com.selvivex.data.local.WeatherLocationRepo;
import com.selvivex.data.remote.PatronApi;

import javax.inject.Provider;

/**
 * Supplies WeatherProviderImpl instances from a WeatherLocationRepo source and a PatronApi source.
 * Each get pulls one value from each and passes them, repository first, to newInstance, creating a
 * new object on every call.
 */
public final class WeatherProviderImpl_Factory implements Provider {
    private final Provider patronApiProvider;
    private final Provider repoProvider;

    @Override
    public WeatherProviderImpl get() {
        return newInstance((WeatherLocationRepo) this.repoProvider.get(), (PatronApi) this.patronApiProvider.get());
    }

    /**
     * The repository provider comes first here, while the fields list the API provider first.
     * Since both parameters are raw Providers, swapping them still compiles but causes
     * ClassCastException in get.
     */
    private WeatherProviderImpl_Factory(Provider repoProvider, Provider patronApiProvider) {
        this.repoProvider = repoProvider;
        this.patronApiProvider = patronApiProvider;
    }

    public static WeatherProviderImpl_Factory create(Provider repoProvider, Provider patronApiProvider) {
        return new WeatherProviderImpl_Factory(repoProvider, patronApiProvider);
    }

    public static WeatherProviderImpl newInstance(WeatherLocationRepo weatherLocationRepo, PatronApi patronApi) {
        return new WeatherProviderImpl(weatherLocationRepo, patronApi);
    }
}
