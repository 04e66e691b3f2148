/*
 * Stores an AllWeatherLocationsAdapter in the adapter field of an existing
 * MyWeatherLocationsAdapter, so one list adapter holds another. The adapter factory's get() does
 * not run this step, so it has to be applied separately.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview;

import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWeatherLocationsAdapter_MembersInjector implements MembersInjector<MyWeatherLocationsAdapter> {
  public final Provider<AllWeatherLocationsAdapter> adapterProvider;

  public MyWeatherLocationsAdapter_MembersInjector(Provider<AllWeatherLocationsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyWeatherLocationsAdapter> create(Provider<AllWeatherLocationsAdapter> adapterProvider) {
    return new MyWeatherLocationsAdapter_MembersInjector(adapterProvider);
  }

  /**
   * Asks the provider for a value on each call, so whether outer adapters share an inner adapter
   * depends on that provider's scope.
   */
  @Override
  public void injectMembers(MyWeatherLocationsAdapter instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MyWeatherLocationsAdapter instance,
      AllWeatherLocationsAdapter adapter) {
    instance.adapter = adapter;
  }
}
