/*
 * Holds the same class-name key for KeyModule's provide binding, and keepFieldType keeps the type
 * referenced.
 */
package com.selvivex.ui.epaper.current;

public final class CurrentIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =  "com.selvivex.ui.epaper.current.CurrentIssueViewModel";

  static CurrentIssueViewModel keepFieldType = null;
}
