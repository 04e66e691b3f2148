package com.selvivex.data.local;

import android.content.Context;

import xg.e_2;

public final class PrefRepoImpl_Factory implements e_2 {
    private final e_2 contextProvider;

    @Override
    public PrefRepoImpl get() {
        // A fresh PrefRepoImpl per call; the provider must yield a Context or the cast throws.
        return newInstance((Context) this.contextProvider.get());
    }

    private PrefRepoImpl_Factory(e_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PrefRepoImpl_Factory create(e_2 contextProvider) {
        return new PrefRepoImpl_Factory(contextProvider);
    }

    public static PrefRepoImpl newInstance(Context context) {
        return new PrefRepoImpl(context);
    }
}
