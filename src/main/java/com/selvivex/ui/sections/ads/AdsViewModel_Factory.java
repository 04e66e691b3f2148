/*
 * Creates an AdsViewModel with its no-argument constructor, then sets the tracker through the base
 * view model's injector. Each get() call returns a new instance that already has its tracker.
 */
package com.selvivex.ui.sections.ads;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AdsViewModel_Factory implements Provider<AdsViewModel> {
  public final Provider<Tracker> trackerProvider;

  public AdsViewModel_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AdsViewModel get() {
    // The tracker is the only dependency and arrives after construction, so the constructor runs
    // without it.
    AdsViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AdsViewModel_Factory create(Provider<Tracker> trackerProvider) {
    return new AdsViewModel_Factory(trackerProvider);
  }

  public static AdsViewModel newInstance() {
    return new AdsViewModel();
  }
}
