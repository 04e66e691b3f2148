/*
 * Keeps the OnboardingViewModel class name as a string key, with a typed static field referencing
 * the class.
 */
package com.selvivex.ui.onboarding;

public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.onboarding.OnboardingViewModel";
}
