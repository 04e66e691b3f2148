package com.selvivex.ui.weather.weatherlocation.my.recyclerview;

import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter;

import javax.inject.Provider;

/**
 * Each MyWeatherLocationsAdapter also receives an AllWeatherLocationsAdapter besides its
 * constructor arguments.
 */
public final class MyWeatherLocationsAdapter_Factory implements Provider<MyWeatherLocationsAdapter> {
  public final Provider<WeatherProvider> dataProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<AllWeatherLocationsAdapter> adapterProvider;

  public MyWeatherLocationsAdapter_Factory(Provider<WeatherProvider> dataProvider,
      Provider<Tracker> trackerProvider, Provider<AllWeatherLocationsAdapter> adapterProvider) {
    this.dataProvider = dataProvider;
    this.trackerProvider = trackerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MyWeatherLocationsAdapter get() {
    // WeatherProvider and Tracker arrive through the constructor. The AllWeatherLocationsAdapter
    // field is set afterwards, so it is still unset while the constructor runs.
    MyWeatherLocationsAdapter instance = newInstance(dataProvider.get(), trackerProvider.get());
    MyWeatherLocationsAdapter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static MyWeatherLocationsAdapter_Factory create(Provider<WeatherProvider> dataProvider,
      Provider<Tracker> trackerProvider, Provider<AllWeatherLocationsAdapter> adapterProvider) {
    return new MyWeatherLocationsAdapter_Factory(dataProvider, trackerProvider, adapterProvider);
  }

  public static MyWeatherLocationsAdapter newInstance(WeatherProvider data, Tracker tracker) {
    return new MyWeatherLocationsAdapter(data, tracker);
  }
}
