/*
 * Keeps PushSelectionViewModel's fully qualified class name as a string key, next to a static
 * field typed to that class.
 */
package com.selvivex.ui.personalization.pushselection;

public final class PushSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PushSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.personalization.pushselection.PushSelectionViewModel";
}
