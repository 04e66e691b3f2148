/*
 * Implemented by the fragment component so that inject can fill OnboardingIntroFragment's fields.
 */
package com.selvivex.ui.onboarding.intro;

public interface OnboardingIntroFragment_GeneratedInjector {
  void injectOnboardingIntroFragment(OnboardingIntroFragment onboardingIntroFragment);
}
