/*
 * Holds two nested holders for OnboardingViewModel. BindsModule maps it to ViewModel, and
 * KeyModule.provide returns true as a marker for that view model's key.
 */
package com.selvivex.ui.onboarding;

import androidx.lifecycle.ViewModel;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
