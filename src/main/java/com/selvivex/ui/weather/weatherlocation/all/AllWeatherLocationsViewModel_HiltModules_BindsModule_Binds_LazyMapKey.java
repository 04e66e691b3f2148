/*
 * Keeps the view model's fully qualified class name as a string key, with keepFieldType referring
 * to the same class by type.
 */
package com.selvivex.ui.weather.weatherlocation.all;

public final class AllWeatherLocationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel";

  static AllWeatherLocationsViewModel keepFieldType;
}
