package com.selvivex.data.local;

import android.content.Context;

import com.google.gson.Gson;

import xg.e_2;

public final class UserRepoImpl_Factory implements e_2 {
    private final e_2 contextProvider;
    private final e_2 gsonProvider;

    @Override
    public UserRepoImpl get() {
        // Context is requested before Gson; a provider of the wrong type makes its cast throw.
        return newInstance((Context) this.contextProvider.get(), (Gson) this.gsonProvider.get());
    }

    private UserRepoImpl_Factory(e_2 contextProvider, e_2 gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Both parameters share one type, so the compiler cannot catch them swapped.
     */
    public static UserRepoImpl_Factory create(e_2 contextProvider, e_2 gsonProvider) {
        return new UserRepoImpl_Factory(contextProvider, gsonProvider);
    }

    public static UserRepoImpl newInstance(Context context, Gson gson) {
        return new UserRepoImpl(context, gson);
    }
}
