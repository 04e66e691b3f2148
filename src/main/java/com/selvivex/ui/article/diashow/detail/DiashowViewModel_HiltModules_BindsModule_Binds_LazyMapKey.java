/*
 * Carries the fully qualified class name of DiashowViewModel as a string key for the binds entry.
 */
package com.selvivex.ui.article.diashow.detail;

public final class DiashowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DiashowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.article.diashow.detail.DiashowViewModel";
}
