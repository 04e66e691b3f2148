/*
 * Holds the two Hilt modules that register DiashowViewModel: BindsModule binds it to the ViewModel
 * type, and KeyModule supplies a constant true marker.
 */
package com.selvivex.ui.article.diashow.detail;

import androidx.lifecycle.ViewModel;

public final class DiashowViewModel_HiltModules {
  private DiashowViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(DiashowViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
