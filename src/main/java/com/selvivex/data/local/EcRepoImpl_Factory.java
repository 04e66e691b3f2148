/*
 * Builds EcRepoImpl objects on demand. get() asks the stored Gson and Context providers for values
 * at call time and passes them to newInstance. newInstance can also be called directly when both
 * dependencies are already at hand.
 */
package com.selvivex.data.local;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class EcRepoImpl_Factory implements Provider<EcRepoImpl> {
    public final Provider<Gson> gsonProvider;
    public final Provider<Context> contextProvider;

    public EcRepoImpl_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public EcRepoImpl get() {
        // The providers are queried here rather than in the constructor, so each call uses
        // whatever they supply at that moment.
        return newInstance(gsonProvider.get(), contextProvider.get());
    }

    public static EcRepoImpl_Factory create(Provider<Gson> gsonProvider,
            Provider<Context> contextProvider) {
        return new EcRepoImpl_Factory(gsonProvider, contextProvider);
    }

    public static EcRepoImpl newInstance(Gson gson, Context context) {
        return new EcRepoImpl(gson, context);
    }
}
