/*
 * Holds the same qualified class name as the binds-module key, stored as a string.
 */
package com.selvivex.ui.main;

public final class MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvivex.ui.main.MainScreenViewModel";

  static MainScreenViewModel keepFieldType;
}
