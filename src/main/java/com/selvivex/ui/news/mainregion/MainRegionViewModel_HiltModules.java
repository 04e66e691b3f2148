/*
 * Holds two nested modules for MainRegionViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule supplies a constant true. Private constructors stop all three classes from being
 * instantiated.
 */
package com.selvivex.ui.news.mainregion;

import androidx.lifecycle.ViewModel;

public final class MainRegionViewModel_HiltModules {
    private MainRegionViewModel_HiltModules() {}

    public abstract static class BindsModule {
        private BindsModule() {}

        public abstract ViewModel binds(MainRegionViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static boolean provide() {
            return true;
        }
    }
}
