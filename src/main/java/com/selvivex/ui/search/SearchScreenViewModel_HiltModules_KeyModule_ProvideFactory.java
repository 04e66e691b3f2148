/*
 * Provider for KeyModule's boolean entry. get always returns true by delegating to
 * KeyModule.provide. create returns a single shared instance stored in InstanceHolder.
 */
package com.selvivex.ui.search;

import javax.inject.Provider;

public final class SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SearchScreenViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes this only once, when create first touches InstanceHolder, so every
         * caller gets the same factory.
         */
        static final SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
