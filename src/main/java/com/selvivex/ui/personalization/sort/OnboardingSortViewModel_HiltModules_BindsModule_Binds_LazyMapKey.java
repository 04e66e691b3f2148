package com.selvivex.ui.personalization.sort;

/**
 * Holds the class key name used for the view model map binding.
 */
public final class OnboardingSortViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardingSortViewModel keepFieldType;
  /**
   * This must equal the fully qualified name of OnboardingSortViewModel. Moving or renaming the
   * class requires updating it.
   */
  public static String lazyClassKeyName = "com.selvivex.ui.personalization.sort.OnboardingSortViewModel";
}
