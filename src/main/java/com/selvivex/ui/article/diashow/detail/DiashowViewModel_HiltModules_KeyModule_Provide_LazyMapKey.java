/*
 * Holds the same class-name key as the binds entry, here attached to the KeyModule provide entry.
 */
package com.selvivex.ui.article.diashow.detail;

public final class DiashowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DiashowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.article.diashow.detail.DiashowViewModel";
}
