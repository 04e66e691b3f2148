/*
 * Holds the two modules Hilt uses to register TickerViewModel: BindsModule binds it as a
 * ViewModel, and KeyModule supplies a matching boolean entry.
 */
package com.selvivex.ui.ticker;

import androidx.lifecycle.ViewModel;

public final class TickerViewModel_HiltModules {
    private TickerViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TickerViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
