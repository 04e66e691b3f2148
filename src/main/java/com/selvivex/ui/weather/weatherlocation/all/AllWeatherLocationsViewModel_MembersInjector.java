/*
 * Injects fields into an already constructed AllWeatherLocationsViewModel. The only field set is
 * the Tracker inherited from the base view model, taken from the provider on each injectMembers
 * call.
 */
package com.selvivex.ui.weather.weatherlocation.all;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllWeatherLocationsViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  private AllWeatherLocationsViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(
      Provider trackerProvider) {
    return new AllWeatherLocationsViewModel_MembersInjector(trackerProvider);
  }

  /**
   * The untyped overload casts its argument, so passing any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((AllWeatherLocationsViewModel) instance);
  }

  public void injectMembers(AllWeatherLocationsViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
