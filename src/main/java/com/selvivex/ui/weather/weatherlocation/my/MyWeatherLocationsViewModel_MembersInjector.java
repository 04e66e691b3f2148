/*
 * Sets the tracker on an already constructed MyWeatherLocationsViewModel by delegating to the base
 * ViewModel's injector. Unlike the factory, it never creates the ViewModel.
 */
package com.selvivex.ui.weather.weatherlocation.my;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWeatherLocationsViewModel_MembersInjector implements MembersInjector<MyWeatherLocationsViewModel> {
  private final Provider trackerProvider;

  @Override
  public void injectMembers(MyWeatherLocationsViewModel instance) {
    // Takes a tracker from the provider on every call instead of keeping one.
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static MembersInjector<MyWeatherLocationsViewModel> create(
      Provider trackerProvider) {
    return new MyWeatherLocationsViewModel_MembersInjector(trackerProvider);
  }

  private MyWeatherLocationsViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
