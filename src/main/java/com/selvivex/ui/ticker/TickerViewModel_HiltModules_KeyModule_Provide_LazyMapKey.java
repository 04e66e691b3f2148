/*
 * Holds TickerViewModel's class name as a string key for the KeyModule map entry.
 */
package com.selvivex.ui.ticker;

public final class TickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static TickerViewModel keepFieldType = null;

    public static String lazyClassKeyName = "com.selvivex.ui.ticker.TickerViewModel";
}
