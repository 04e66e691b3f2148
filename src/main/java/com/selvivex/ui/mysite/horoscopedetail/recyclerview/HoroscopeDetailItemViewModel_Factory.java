/*
 * Builds a HoroscopeDetailItemViewModel with its no-argument constructor, then sets its tracker
 * through the base view-model injector, so each get() call returns a new instance that already has
 * its tracker.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class HoroscopeDetailItemViewModel_Factory implements Provider<HoroscopeDetailItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public HoroscopeDetailItemViewModel_Factory(
      Provider<Tracker> trackerProvider
  ) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HoroscopeDetailItemViewModel get() {
    HoroscopeDetailItemViewModel instance = newInstance();
    // The tracker is set only after construction, so it is not yet available while the constructor
    // runs.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static HoroscopeDetailItemViewModel_Factory create(
      Provider<Tracker> trackerProvider) {
    return new HoroscopeDetailItemViewModel_Factory(trackerProvider);
  }

  public static HoroscopeDetailItemViewModel newInstance() {
    return new HoroscopeDetailItemViewModel();
  }
}
