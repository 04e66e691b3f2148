/*
 * Fills the field dependencies of an existing KlzAppsViewModel by passing a tracker from the
 * provider to the base view model's injector.
 */
package com.selvivex.ui.klzapps;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KlzAppsViewModel_MembersInjector implements MembersInjector<KlzAppsViewModel> {
  public final Provider<Tracker> trackerProvider;

  public KlzAppsViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<KlzAppsViewModel> create(Provider<Tracker> trackerProvider) {
    return new KlzAppsViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(KlzAppsViewModel instance) {
    // The tracker is the only field dependency; the adapter arrives through the constructor
    // instead.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
