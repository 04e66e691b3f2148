/*
 * String key holding the OnboardingIntroViewModel class name, with a typed static field that
 * references the class.
 */
package com.selvivex.ui.onboarding.intro;

public final class OnboardingIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardingIntroViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.onboarding.intro.OnboardingIntroViewModel";
}
