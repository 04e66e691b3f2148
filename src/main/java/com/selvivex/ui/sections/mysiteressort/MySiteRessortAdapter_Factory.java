package com.selvivex.ui.sections.mysiteressort;

import javax.inject.Provider;

/**
 * Shared factory with no state; create() returns one instance, while get() builds Provider new adapter
 * each time.
 */
public final class MySiteRessortAdapter_Factory implements Provider {
    public static MySiteRessortAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MySiteRessortAdapter newInstance() {
        return new MySiteRessortAdapter();
    }

    @Override
    public MySiteRessortAdapter get() {
        return newInstance();
    }

    /**
     * INSTANCE is created on first access, and class initialisation keeps it single across
     * threads.
     */
    public static final class InstanceHolder {
        public static final MySiteRessortAdapter_Factory INSTANCE = new MySiteRessortAdapter_Factory();
    }
}
