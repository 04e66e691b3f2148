/*
 * Supplies RegisterState objects through a Provider; all callers share one factory instance, but
 * each get call builds a fresh state.
 */
package com.selvivex.ui.authorization.register;

import javax.inject.Provider;

public final class RegisterState_Factory implements Provider {

    /**
     * The holder class creates the shared instance the first time create reads it, not when
     * RegisterState_Factory is loaded.
     */
    public static final class InstanceHolder {
        public static final RegisterState_Factory INSTANCE = new RegisterState_Factory();
    }

    public static RegisterState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegisterState newInstance() {
        return new RegisterState();
    }

    @Override
    public RegisterState get() {
        return newInstance();
    }
}
