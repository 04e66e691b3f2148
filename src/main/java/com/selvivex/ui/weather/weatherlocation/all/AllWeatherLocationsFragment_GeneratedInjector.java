/*
 * Contract that the fragment's Hilt component fulfils; Hilt_AllWeatherLocationsFragment.inject
 * casts the component to it.
 */
package com.selvivex.ui.weather.weatherlocation.all;

public interface AllWeatherLocationsFragment_GeneratedInjector {
  void injectAllWeatherLocationsFragment(
      AllWeatherLocationsFragment allWeatherLocationsFragment);
}
