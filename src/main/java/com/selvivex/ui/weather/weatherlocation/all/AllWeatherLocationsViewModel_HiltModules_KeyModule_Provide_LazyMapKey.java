/*
 * Holds the same class-name key as the BindsModule counterpart, here for the KeyModule binding,
 * with a typed field referring to the view model class.
 */
package com.selvivex.ui.weather.weatherlocation.all;

public final class AllWeatherLocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsViewModel";

  static AllWeatherLocationsViewModel keepFieldType;
}
