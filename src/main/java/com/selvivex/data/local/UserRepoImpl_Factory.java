package com.selvivex.data.local;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Supplies UserRepoImpl instances from two wrapped providers, one yielding an Android Context and
 * one a Gson. Each get fetches both dependencies and passes them to newInstance, so every call
 * returns a new repository.
 */
public final class UserRepoImpl_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider gsonProvider;

    @Override
    public UserRepoImpl get() {
        return newInstance((Context) this.contextProvider.get(), (Gson) this.gsonProvider.get());
    }

    /**
     * Both parameters are raw Providers, so swapping them still compiles but makes get throw
     * ClassCastException. Context must come first, Gson second.
     */
    private UserRepoImpl_Factory(Provider contextProvider, Provider gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static UserRepoImpl_Factory create(Provider contextProvider, Provider gsonProvider) {
        return new UserRepoImpl_Factory(contextProvider, gsonProvider);
    }

    public static UserRepoImpl newInstance(Context context, Gson gson) {
        return new UserRepoImpl(context, gson);
    }
}
