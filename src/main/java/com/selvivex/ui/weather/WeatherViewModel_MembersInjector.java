/*
 * Sets the inherited tracker on an existing WeatherViewModel, taking one tracker from the provider
 * per injectMembers call and delegating the write to BaseViewModel_MembersInjector.
 */
package com.selvivex.ui.weather;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherViewModel_MembersInjector implements MembersInjector<WeatherViewModel> {
  public final Provider<Tracker> trackerProvider;

  public WeatherViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<WeatherViewModel> create(Provider<Tracker> trackerProvider) {
    return new WeatherViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(WeatherViewModel instance) {
    // Mirrors the step that WeatherViewModel_Factory.get() runs after construction.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
