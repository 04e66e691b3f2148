/*
 * Builds MyWeatherLocationsViewModel instances. get() constructs one with a WeatherProvider taken
 * from dataProvider, then sets its tracker through the base ViewModel's member injector. Both
 * providers are queried on every get, so each call yields a new ViewModel.
 */
package com.selvivex.ui.weather.weatherlocation.my;

import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MyWeatherLocationsViewModel_Factory implements Provider {
  private final Provider dataProvider;

  private final Provider trackerProvider;

  @Override
  public MyWeatherLocationsViewModel get() {
    MyWeatherLocationsViewModel instance = newInstance((WeatherProvider) dataProvider.get());
    // The tracker is set after construction, so this factory has not supplied it while the
    // constructor runs.
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static MyWeatherLocationsViewModel_Factory create(
      Provider dataProvider, Provider trackerProvider) {
    return new MyWeatherLocationsViewModel_Factory(dataProvider, trackerProvider);
  }

  /**
   * Builds the ViewModel without setting the tracker.
   */
  public static MyWeatherLocationsViewModel newInstance(WeatherProvider dataProvider) {
    return new MyWeatherLocationsViewModel(dataProvider);
  }

  private MyWeatherLocationsViewModel_Factory(Provider dataProvider,
      Provider trackerProvider) {
    this.dataProvider = dataProvider;
    this.trackerProvider = trackerProvider;
  }
}
