/*
 * Gives the NewsViewModel class name as the map key for the binds entry.
 */
package com.selvivex.ui.news;

public final class NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selvivex.ui.news.NewsViewModel";
}
