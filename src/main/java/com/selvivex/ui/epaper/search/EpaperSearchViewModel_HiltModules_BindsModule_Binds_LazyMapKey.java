/*
 * Carries the fully qualified EpaperSearchViewModel class name as a string key. The unassigned
 * keepFieldType field ties this holder to that class.
 */
package com.selvivex.ui.epaper.search;

public final class EpaperSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EpaperSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.epaper.search.EpaperSearchViewModel";
}
