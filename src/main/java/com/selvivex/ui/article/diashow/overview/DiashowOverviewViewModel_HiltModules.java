/*
 * Holds the Hilt modules for DiashowOverviewViewModel: KeyModule supplies a constant true as the
 * view model's key entry, and BindsModule binds the view model as a ViewModel.
 */
package com.selvivex.ui.article.diashow.overview;

import androidx.lifecycle.ViewModel;

public final class DiashowOverviewViewModel_HiltModules {
  private DiashowOverviewViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DiashowOverviewViewModel vm);
  }
}
