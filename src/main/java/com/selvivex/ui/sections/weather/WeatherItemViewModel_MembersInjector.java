/*
 * Sets the Tracker on an existing WeatherItemViewModel by delegating to
 * BaseViewModel_MembersInjector, the same step the factory applies after construction; Resources
 * and Navigator come only through the constructor, so they are not touched here.
 */
package com.selvivex.ui.sections.weather;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherItemViewModel_MembersInjector implements MembersInjector<WeatherItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public WeatherItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(WeatherItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<WeatherItemViewModel> create(Provider<Tracker> trackerProvider) {
    return new WeatherItemViewModel_MembersInjector(trackerProvider);
  }
}
