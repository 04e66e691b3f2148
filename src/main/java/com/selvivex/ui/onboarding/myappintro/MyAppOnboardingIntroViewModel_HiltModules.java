/*
 * Two Hilt module shapes for the intro view model: KeyModule supplies a constant true, and
 * BindsModule declares binding the view model as a ViewModel.
 */
package com.selvivex.ui.onboarding.myappintro;

import androidx.lifecycle.ViewModel;

public final class MyAppOnboardingIntroViewModel_HiltModules {
  private MyAppOnboardingIntroViewModel_HiltModules() {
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

    public abstract ViewModel binds(MyAppOnboardingIntroViewModel vm);
  }
}
