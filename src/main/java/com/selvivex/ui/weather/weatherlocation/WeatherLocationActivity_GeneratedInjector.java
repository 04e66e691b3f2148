/*
 * Contract that the activity's Hilt component fulfils so inject can fill WeatherLocationActivity's
 * fields.
 */
package com.selvivex.ui.weather.weatherlocation;

public interface WeatherLocationActivity_GeneratedInjector {
  void injectWeatherLocationActivity(
      WeatherLocationActivity weatherLocationActivity);
}
