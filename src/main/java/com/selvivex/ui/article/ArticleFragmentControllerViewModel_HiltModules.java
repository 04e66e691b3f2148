/*
 * Holds two Hilt modules for ArticleFragmentControllerViewModel: BindsModule binds the view model
 * as a ViewModel, and KeyModule's provide() always returns true as the value for its key entry.
 */
package com.selvivex.ui.article;

import androidx.lifecycle.ViewModel;

public final class ArticleFragmentControllerViewModel_HiltModules {
  private ArticleFragmentControllerViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ArticleFragmentControllerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
