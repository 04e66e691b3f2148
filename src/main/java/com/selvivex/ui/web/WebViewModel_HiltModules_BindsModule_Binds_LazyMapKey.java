/*
 * Keeps WebViewModel's qualified name as a string, with a field typed with that class.
 */
package com.selvivex.ui.web;

public final class WebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.web.WebViewModel";
}
