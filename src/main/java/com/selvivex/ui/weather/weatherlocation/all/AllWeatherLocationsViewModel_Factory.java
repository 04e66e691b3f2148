/*
 * Creates AllWeatherLocationsViewModel in two steps. newInstance runs the constructor with a
 * WeatherProvider and an AllWeatherLocationsAdapter, and get then sets the Tracker through
 * BaseViewModel_MembersInjector. The tracker is therefore absent while the constructor runs and
 * present only once get returns. create is the only way to obtain the factory.
 */
package com.selvivex.ui.weather.weatherlocation.all;

import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter;

import javax.inject.Provider;

public final class AllWeatherLocationsViewModel_Factory implements Provider {
  private final Provider dataProvider;

  private final Provider adapterProvider;

  private final Provider trackerProvider;

  private AllWeatherLocationsViewModel_Factory(Provider dataProvider,
      Provider adapterProvider, Provider trackerProvider) {
    this.dataProvider = dataProvider;
    this.adapterProvider = adapterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AllWeatherLocationsViewModel get() {
    AllWeatherLocationsViewModel instance = newInstance((WeatherProvider) dataProvider.get(), (AllWeatherLocationsAdapter) adapterProvider.get());
    // Field injection after construction: code in the view model constructor cannot use the
    // tracker, because it is set only here.
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static AllWeatherLocationsViewModel_Factory create(Provider dataProvider,
      Provider adapterProvider, Provider trackerProvider) {
    return new AllWeatherLocationsViewModel_Factory(dataProvider, adapterProvider, trackerProvider);
  }

  /**
   * Calling newInstance alone skips the tracker step, so a caller using it directly has to inject
   * the tracker itself.
   */
  public static AllWeatherLocationsViewModel newInstance(WeatherProvider data,
      AllWeatherLocationsAdapter adapter) {
    return new AllWeatherLocationsViewModel(data, adapter);
  }
}
