/*
 * Stores CommentViewModel's qualified class name as a static string key.
 */
package com.selvivex.ui.comments;

public final class CommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.comments.CommentViewModel";
}
