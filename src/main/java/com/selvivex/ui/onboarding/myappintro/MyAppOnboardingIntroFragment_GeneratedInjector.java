/*
 * Interface the intro fragment's Hilt component implements; the base fragment's inject() casts its
 * component to it.
 */
package com.selvivex.ui.onboarding.myappintro;

/**
 * Injects the properties for {@link com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroFragment}.
 */
public interface MyAppOnboardingIntroFragment_GeneratedInjector {
  void injectMyAppOnboardingIntroFragment(
      MyAppOnboardingIntroFragment myAppOnboardingIntroFragment);
}
