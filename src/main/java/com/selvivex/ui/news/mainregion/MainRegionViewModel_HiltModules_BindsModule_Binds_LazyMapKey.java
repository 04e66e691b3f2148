/*
 * Stores MainRegionViewModel's fully qualified class name as a string key, next to a static field
 * of that type.
 */
package com.selvivex.ui.news.mainregion;

public final class MainRegionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selvivex.ui.news.mainregion.MainRegionViewModel";

  static MainRegionViewModel keepFieldType;
}
