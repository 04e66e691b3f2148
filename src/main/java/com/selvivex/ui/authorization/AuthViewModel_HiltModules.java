/*
 * Groups the two nested holders that register AuthViewModel for Hilt's view-model map: one binds
 * it as a ViewModel, the other supplies its key.
 */
package com.selvivex.ui.authorization;

import androidx.lifecycle.ViewModel;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AuthViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
