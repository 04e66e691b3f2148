/*
 * Holds the two modules Hilt uses to register SearchScreenViewModel: BindsModule binds it as a
 * ViewModel, and KeyModule supplies a matching boolean entry.
 */
package com.selvivex.ui.search;

import androidx.lifecycle.ViewModel;

public final class SearchScreenViewModel_HiltModules {
    private SearchScreenViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SearchScreenViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
