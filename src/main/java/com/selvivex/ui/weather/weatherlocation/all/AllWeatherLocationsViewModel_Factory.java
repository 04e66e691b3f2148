package com.selvivex.ui.weather.weatherlocation.all;

import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter;

import xg.e_2;

public final class AllWeatherLocationsViewModel_Factory implements e_2 {
  private final e_2 dataProvider;

  private final e_2 adapterProvider;

  private final e_2 trackerProvider;

  private AllWeatherLocationsViewModel_Factory(e_2 dataProvider,
      e_2 adapterProvider, e_2 trackerProvider) {
    this.dataProvider = dataProvider;
    this.adapterProvider = adapterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AllWeatherLocationsViewModel get() {
    // Tracker is not a constructor argument. It is set only after construction, so the view
    // model's constructor cannot use it.
    AllWeatherLocationsViewModel instance = newInstance((WeatherProvider) dataProvider.get(), (AllWeatherLocationsAdapter) adapterProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static AllWeatherLocationsViewModel_Factory create(e_2 dataProvider,
      e_2 adapterProvider, e_2 trackerProvider) {
    return new AllWeatherLocationsViewModel_Factory(dataProvider, adapterProvider, trackerProvider);
  }

  /**
   * Only builds the instance. A caller using this directly must set the tracker itself, as get()
   * does.
   */
  public static AllWeatherLocationsViewModel newInstance(WeatherProvider data,
      AllWeatherLocationsAdapter adapter) {
    return new AllWeatherLocationsViewModel(data, adapter);
  }
}
