/*
 * Interface the main-region fragment's Hilt component implements; the base fragment's inject()
 * casts its component to it.
 */
package com.selvivex.ui.onboarding.mainregion;

/**
 * Injects the properties for {@link com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionFragment}.
 */
public interface OnboardingMainRegionFragment_GeneratedInjector {
  void injectOnboardingMainRegionFragment(
      OnboardingMainRegionFragment onboardingMainRegionFragment);
}
