/*
 * Records BookmarksViewModel's qualified class name as a string map key.
 */
package com.selvivex.ui.bookmarks;

public final class BookmarksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BookmarksViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.bookmarks.BookmarksViewModel";
}
