/*
 * Declares the hook the fragment's component implements to fill in a MyWeatherLocationsFragment's
 * members.
 */
package com.selvivex.ui.weather.weatherlocation.my;

public interface MyWeatherLocationsFragment_GeneratedInjector {
  void injectMyWeatherLocationsFragment(MyWeatherLocationsFragment myWeatherLocationsFragment);
}
