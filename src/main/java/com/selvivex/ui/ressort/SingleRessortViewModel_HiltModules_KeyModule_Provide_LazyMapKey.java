package com.selvivex.ui.ressort;

/**
 * Holds the class key name used for the view model key set.
 */
public final class SingleRessortViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SingleRessortViewModel keepFieldType;
  /**
   * This must equal the fully qualified name of SingleRessortViewModel and change with any rename
   * or move.
   */
  public static String lazyClassKeyName = "com.selvivex.ui.ressort.SingleRessortViewModel";
}
