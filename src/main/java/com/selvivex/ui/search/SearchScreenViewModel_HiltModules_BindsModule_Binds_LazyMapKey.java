/*
 * Holds SearchScreenViewModel's class name as a string key for the binds map entry.
 */
package com.selvivex.ui.search;

public final class SearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SearchScreenViewModel keepFieldType = null;

    public static String lazyClassKeyName = "com.selvivex.ui.search.SearchScreenViewModel";
}
