/*
 * Builds a new RegisterValidator on each get call, passing it whatever Context the held provider
 * returns at that moment.
 */
package com.selvivex.ui.authorization.register;

import android.content.Context;

import javax.inject.Provider;

public final class RegisterValidator_Factory implements Provider {

    public final Provider<Context> contextProvider;

    public RegisterValidator_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RegisterValidator_Factory create(Provider<Context> contextProvider) {
        return new RegisterValidator_Factory(contextProvider);
    }

    public static RegisterValidator newInstance(Context context) {
        return new RegisterValidator(context);
    }

    @Override
    public RegisterValidator get() {
        // The context is fetched here rather than in the constructor, so each validator gets the
        // provider's answer at build time.
        return newInstance(contextProvider.get());
    }
}
