/*
 * Holds the injection-graph entries for NewsViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule marks its key as present.
 */
package com.selvivex.ui.news;

import androidx.lifecycle.ViewModel;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps NewsViewModel to the ViewModel type for lookup by class key.
     */
    public abstract ViewModel binds(NewsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
