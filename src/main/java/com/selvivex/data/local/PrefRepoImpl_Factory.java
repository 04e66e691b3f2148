package com.selvivex.data.local;

import android.content.Context;

import javax.inject.Provider;

/**
 * Supplies PrefRepoImpl instances by pulling an Android Context from the wrapped provider on each
 * get and passing it to newInstance.
 */
public final class PrefRepoImpl_Factory implements Provider {
    private final Provider contextProvider;

    @Override
    public PrefRepoImpl get() {
        // No instance is kept, so repeated calls yield distinct repositories. A non-Context value
        // from the provider fails at this cast.
        return newInstance((Context) this.contextProvider.get());
    }

    private PrefRepoImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PrefRepoImpl_Factory create(Provider contextProvider) {
        return new PrefRepoImpl_Factory(contextProvider);
    }

    public static PrefRepoImpl newInstance(Context context) {
        return new PrefRepoImpl(context);
    }
}
