/*
 * Stores TopNewsViewModel's fully qualified class name as a string key, with a static field typed
 * to that class.
 */
package com.selvivex.ui.news.topnews;

public final class TopNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static TopNewsViewModel keepFieldType;

   public static String lazyClassKeyName = "com.selvivex.ui.news.topnews.TopNewsViewModel";
}
