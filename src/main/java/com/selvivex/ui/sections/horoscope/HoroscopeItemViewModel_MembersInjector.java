/*
 * Sets the Tracker on an already built HoroscopeItemViewModel. Each injectMembers call reads
 * trackerProvider once and delegates to BaseViewModel_MembersInjector.injectTracker, the same step
 * HoroscopeItemViewModel_Factory.get performs right after construction. create only wraps the
 * provider in a new injector.
 */
package com.selvivex.ui.sections.horoscope;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class HoroscopeItemViewModel_MembersInjector implements MembersInjector<HoroscopeItemViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public HoroscopeItemViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HoroscopeItemViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new HoroscopeItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HoroscopeItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
