/*
 * Holds two nested holders for OnboardingIntroViewModel. BindsModule maps it to ViewModel, and
 * KeyModule.provide returns true as a marker for that view model's key.
 */
package com.selvivex.ui.onboarding.intro;

import androidx.lifecycle.ViewModel;

public final class OnboardingIntroViewModel_HiltModules {
  private OnboardingIntroViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnboardingIntroViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
