/*
 * Records NoOpViewModel's qualified class name as a string map key.
 */
package com.selvivex.ui.base.viewmodel;

public final class NoOpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NoOpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.base.viewmodel.NoOpViewModel";
}
