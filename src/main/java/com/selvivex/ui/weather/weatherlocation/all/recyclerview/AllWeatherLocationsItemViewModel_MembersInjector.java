/*
 * Sets the tracker on an AllWeatherLocationsItemViewModel that was created elsewhere. This is the
 * same step the matching factory performs after construction.
 */
package com.selvivex.ui.weather.weatherlocation.all.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllWeatherLocationsItemViewModel_MembersInjector implements MembersInjector<AllWeatherLocationsItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public AllWeatherLocationsItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AllWeatherLocationsItemViewModel> create(Provider<Tracker> trackerProvider) {
    return new AllWeatherLocationsItemViewModel_MembersInjector(trackerProvider);
  }

  /**
   * Pulls a value from trackerProvider on every call, so repeated injections follow that
   * provider's scoping.
   */
  @Override
  public void injectMembers(AllWeatherLocationsItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
