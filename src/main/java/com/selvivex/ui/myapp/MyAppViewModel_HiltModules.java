/*
 * Groups two modules for MyAppViewModel: KeyModule's provide() always returns true, and
 * BindsModule declares MyAppViewModel as bound to ViewModel.
 */
package com.selvivex.ui.myapp;

import androidx.lifecycle.ViewModel;

public final class MyAppViewModel_HiltModules {
  private MyAppViewModel_HiltModules() {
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

    public abstract ViewModel binds(MyAppViewModel viewModel);
  }
}
