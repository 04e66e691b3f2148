/*
 * Holds the view model's class name as a lazy map key and keeps its type referenced.
 */
package com.selvivex.ui.epaper.current;

public final class CurrentIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =  "com.selvivex.ui.epaper.current.CurrentIssueViewModel";

  static CurrentIssueViewModel keepFieldType = null;
}
