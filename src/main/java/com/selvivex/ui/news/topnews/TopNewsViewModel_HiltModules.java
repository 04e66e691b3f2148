/*
 * Holds two modules that cannot be instantiated: one binds TopNewsViewModel as a ViewModel, and
 * the other supplies a constant true for it.
 */
package com.selvivex.ui.news.topnews;

import androidx.lifecycle.ViewModel;

public final class TopNewsViewModel_HiltModules {
  private TopNewsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TopNewsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
