package com.selvivex.ui.authorization.register;

import android.content.Context;

import m.a.a;

public final class RegisterValidator_Factory implements a {

    public final a<Context> contextProvider;

    public RegisterValidator_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RegisterValidator_Factory create(a<Context> contextProvider) {
        return new RegisterValidator_Factory(contextProvider);
    }

    public static RegisterValidator newInstance(Context context) {
        return new RegisterValidator(context);
    }

    @Override
    public RegisterValidator get() {
        // The context is fetched when get is called, not when the factory is built, so each
        // validator gets what the provider returns then.
        return newInstance(contextProvider.get());
    }
}
