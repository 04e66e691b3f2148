/*
 * Holds TopNewsViewModel's fully qualified name as a string key, beside a static field of that
 * type.
 */
package com.selvivex.ui.news.topnews;

public final class TopNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static TopNewsViewModel keepFieldType;

   public static String lazyClassKeyName = "com.selvivex.ui.news.topnews.TopNewsViewModel";
}
