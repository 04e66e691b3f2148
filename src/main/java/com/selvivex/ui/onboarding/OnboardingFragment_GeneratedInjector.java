/*
 * Implemented by the fragment component so that inject can fill OnboardingFragment's fields.
 */
package com.selvivex.ui.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
