/*
 * Two modules for MySiteViewModel: KeyModule's provide() always returns true, and BindsModule
 * declares MySiteViewModel as bound to ViewModel.
 */
package com.selvivex.ui.mysite;

import androidx.lifecycle.ViewModel;

public final class MySiteViewModel_HiltModules {
  private MySiteViewModel_HiltModules() {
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

    public abstract ViewModel binds(MySiteViewModel viewModel);
  }
}
