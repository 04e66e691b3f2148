package com.selvivex.ui.onboarding.mainregion;

/**
 * Holds the view model's class name as a lazily resolved map key.
 */
@SuppressWarnings("unused")
public final class OnboardingMainRegionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of OnboardingMainRegionViewModel.
   */
  public static String lazyClassKeyName =
      "com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel";

  /**
   * Never read. Its declared type keeps a reference to the view model class.
   */
  static OnboardingMainRegionViewModel keepFieldType;
}
