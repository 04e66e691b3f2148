/*
 * Holds the bindings for OnboardingSortViewModel: BindsModule maps it to ViewModel, and
 * KeyModule's provide always returns true.
 */
package com.selvivex.ui.personalization.sort;

import androidx.lifecycle.ViewModel;

public final class OnboardingSortViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnboardingSortViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Private constructor; the class only groups the two nested holders.
   */
  private OnboardingSortViewModel_HiltModules() {
  }
}
