package com.selvivex.ui.onboarding.myappintro;

/**
 * Holds the view model's class name as a lazily resolved map key.
 */
@SuppressWarnings("unused")
public final class MyAppOnboardingIntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of MyAppOnboardingIntroViewModel.
   */
  public static String lazyClassKeyName =
      "com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroViewModel";

  /**
   * Never read. Its declared type keeps a reference to the view model class.
   */
  static MyAppOnboardingIntroViewModel keepFieldType;
}
