/*
 * Builds an AllWeatherLocationsItemViewModel in two steps. The constructor takes a
 * WeatherProvider, and the tracker is then set through BaseViewModel_MembersInjector before the
 * instance is returned.
 */
package com.selvivex.ui.weather.weatherlocation.all.recyclerview;

import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AllWeatherLocationsItemViewModel_Factory implements Provider<AllWeatherLocationsItemViewModel> {
  public final Provider<WeatherProvider> dataProvider;

  public final Provider<Tracker> trackerProvider;

  public AllWeatherLocationsItemViewModel_Factory(Provider<WeatherProvider> dataProvider,
      Provider<Tracker> trackerProvider) {
    this.dataProvider = dataProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AllWeatherLocationsItemViewModel get() {
    // The tracker is injected only after the constructor returns, so any code the constructor runs
    // happens before the tracker is set.
    AllWeatherLocationsItemViewModel instance = newInstance(dataProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AllWeatherLocationsItemViewModel_Factory create(Provider<WeatherProvider> dataProvider,
      Provider<Tracker> trackerProvider) {
    return new AllWeatherLocationsItemViewModel_Factory(dataProvider, trackerProvider);
  }

  /**
   * Creates the view model without a tracker. A caller using this method directly must inject the
   * tracker itself.
   */
  public static AllWeatherLocationsItemViewModel newInstance(WeatherProvider data) {
    return new AllWeatherLocationsItemViewModel(data);
  }
}
