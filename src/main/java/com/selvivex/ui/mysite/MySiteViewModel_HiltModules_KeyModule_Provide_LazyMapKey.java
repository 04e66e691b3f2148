/*
 * Holds MySiteViewModel's qualified name as a static string alongside an unassigned static field
 * of that type.
 */
package com.selvivex.ui.mysite;

public final class MySiteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvivex.ui.mysite.MySiteViewModel";

  static MySiteViewModel keepFieldType;
}
