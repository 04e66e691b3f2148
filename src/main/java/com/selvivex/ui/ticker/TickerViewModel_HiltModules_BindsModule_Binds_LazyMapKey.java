/*
 * Holds TickerViewModel's class name as a string key for the binds map entry.
 */
package com.selvivex.ui.ticker;

public final class TickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static TickerViewModel keepFieldType = null;

    public static String lazyClassKeyName = "com.selvivex.ui.ticker.TickerViewModel";
}
