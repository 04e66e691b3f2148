/*
 * Builds a MyWeatherLocationsItemViewModel in two steps. The WeatherProvider goes into the
 * constructor, then the tracker is set through BaseViewModel_MembersInjector before the view model
 * is returned.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview;

import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MyWeatherLocationsItemViewModel_Factory implements Provider<MyWeatherLocationsItemViewModel> {
  public final Provider<WeatherProvider> dataProvider;

  public final Provider<Tracker> trackerProvider;

  public MyWeatherLocationsItemViewModel_Factory(Provider<WeatherProvider> dataProvider,
      Provider<Tracker> trackerProvider) {
    this.dataProvider = dataProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MyWeatherLocationsItemViewModel get() {
    // Construction comes first and tracker injection second, so the constructor and anything it
    // calls run before the tracker is available.
    MyWeatherLocationsItemViewModel instance = newInstance(dataProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static MyWeatherLocationsItemViewModel_Factory create(Provider<WeatherProvider> dataProvider,
      Provider<Tracker> trackerProvider) {
    return new MyWeatherLocationsItemViewModel_Factory(dataProvider, trackerProvider);
  }

  /**
   * Creates the view model without a tracker. A caller using this method directly must inject the
   * tracker itself.
   */
  public static MyWeatherLocationsItemViewModel newInstance(WeatherProvider data) {
    return new MyWeatherLocationsItemViewModel(data);
  }
}
