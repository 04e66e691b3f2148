/*
 * Sets the tracker on a MyWeatherLocationsItemViewModel that was built elsewhere. This is the same
 * step the matching factory performs after construction.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWeatherLocationsItemViewModel_MembersInjector implements MembersInjector<MyWeatherLocationsItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public MyWeatherLocationsItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MyWeatherLocationsItemViewModel> create(Provider<Tracker> trackerProvider) {
    return new MyWeatherLocationsItemViewModel_MembersInjector(trackerProvider);
  }

  /**
   * Pulls a value from trackerProvider on every call, so repeated injections follow that
   * provider's scoping.
   */
  @Override
  public void injectMembers(MyWeatherLocationsItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
