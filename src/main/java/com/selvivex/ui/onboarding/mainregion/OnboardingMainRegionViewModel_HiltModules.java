/*
 * Two Hilt module shapes for the main-region view model: KeyModule supplies a constant true, and
 * BindsModule declares binding the view model as a ViewModel.
 */
package com.selvivex.ui.onboarding.mainregion;

import androidx.lifecycle.ViewModel;

public final class OnboardingMainRegionViewModel_HiltModules {
  private OnboardingMainRegionViewModel_HiltModules() {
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

    public abstract ViewModel binds(OnboardingMainRegionViewModel vm);
  }
}
