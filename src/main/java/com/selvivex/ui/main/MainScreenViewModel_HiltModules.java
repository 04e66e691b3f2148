/*
 * Groups two holders for MainScreenViewModel: one binds it as a ViewModel, and one exposes a
 * provide() that always returns true.
 */
package com.selvivex.ui.main;

import androidx.lifecycle.ViewModel;

public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
