/*
 * Injects the Tracker into an already constructed WeatherListSectionViewModel through
 * BaseViewModel_MembersInjector, the same step the factory runs after construction, so instances
 * built either way end up with a tracker.
 */
package com.selvivex.ui.sections.weather;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherListSectionViewModel_MembersInjector implements MembersInjector<WeatherListSectionViewModel> {
  public final Provider<Tracker> trackerProvider;

  public WeatherListSectionViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(WeatherListSectionViewModel instance) {
    // The tracker provider is queried again on every injection.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<WeatherListSectionViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new WeatherListSectionViewModel_MembersInjector(trackerProvider);
  }
}
