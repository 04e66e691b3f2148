package com.selvivex.ui.ressort;

/**
 * Holds the class key name used for the view model map binding.
 */
public final class SingleRessortViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SingleRessortViewModel keepFieldType;
  /**
   * This must equal the fully qualified name of SingleRessortViewModel. Moving or renaming the
   * class requires updating it.
   */
  public static String lazyClassKeyName = "com.selvivex.ui.ressort.SingleRessortViewModel";
}
