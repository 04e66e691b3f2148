/*
 * Holds two Hilt modules for NoOpViewModel: BindsModule binds it as a ViewModel, and KeyModule's
 * provide always returns true as the entry for its key.
 */
package com.selvivex.ui.base.viewmodel;

import androidx.lifecycle.ViewModel;

public final class NoOpViewModel_HiltModules {
  private NoOpViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NoOpViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
