/*
 * Gives the NewsViewModel class name as the map key for the key entry.
 */
package com.selvivex.ui.news;

public final class NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selvivex.ui.news.NewsViewModel";
}
