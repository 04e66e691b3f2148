/*
 * Stores MyAppViewModel's qualified name as a mutable static string beside an unassigned static
 * field of that type.
 */
package com.selvivex.ui.myapp;

public final class MyAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvivex.ui.myapp.MyAppViewModel";

  static MyAppViewModel keepFieldType;
}
