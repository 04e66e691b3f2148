/*
 * Provider for KeyModule's boolean entry. get always returns true through KeyModule.provide, and
 * create returns one shared instance kept in InstanceHolder.
 */
package com.selvivex.ui.ticker;

import javax.inject.Provider;

public final class TickerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static TickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TickerViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        /**
         * The JVM builds this once, when create first touches InstanceHolder, so every caller gets
         * the same factory.
         */
        static final TickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TickerViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
