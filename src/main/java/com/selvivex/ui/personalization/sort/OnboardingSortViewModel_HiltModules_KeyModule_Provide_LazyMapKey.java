package com.selvivex.ui.personalization.sort;

/**
 * Holds the class key name used for the view model key set.
 */
public final class OnboardingSortViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardingSortViewModel keepFieldType;
  /**
   * This must equal the fully qualified name of OnboardingSortViewModel and change with any rename
   * or move.
   */
  public static String lazyClassKeyName = "com.selvivex.ui.personalization.sort.OnboardingSortViewModel";
}
