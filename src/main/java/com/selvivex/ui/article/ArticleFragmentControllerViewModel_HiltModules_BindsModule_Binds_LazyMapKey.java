/*
 * Records the view model's fully qualified class name as a string map key, with keepFieldType
 * holding a static field of that class's type.
 */
package com.selvivex.ui.article;

public final class ArticleFragmentControllerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selvivex.ui.article.ArticleFragmentControllerViewModel";

  static ArticleFragmentControllerViewModel keepFieldType;
}
