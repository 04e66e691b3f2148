package com.selvivex.ui.sections.manager;

import javax.inject.Provider;

/**
 * Shared factory with no state; create() always returns this single instance, while get() builds Provider
 * new manager each call.
 */
public final class SectionAdapterManager_Factory implements Provider {
    public static SectionAdapterManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SectionAdapterManager newInstance() {
        return new SectionAdapterManager();
    }

    @Override
    public SectionAdapterManager get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on first access to this holder, and JVM class initialisation makes that
     * thread-safe.
     */
    public static final class InstanceHolder {
        public static final SectionAdapterManager_Factory INSTANCE = new SectionAdapterManager_Factory();
    }
}
