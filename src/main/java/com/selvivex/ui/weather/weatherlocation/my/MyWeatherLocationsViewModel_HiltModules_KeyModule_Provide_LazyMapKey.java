/*
 * Stores the same class-name string as the binds key, with a static field typed with the ViewModel
 * class.
 */
package com.selvivex.ui.weather.weatherlocation.my;

public final class MyWeatherLocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyWeatherLocationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsViewModel";
}
