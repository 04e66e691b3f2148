/*
 * Injects the Tracker into RegionSelectionViewModel by calling
 * ControllerViewModel_MembersInjector.injectTracker with a value taken from the provider on each
 * injectMembers call. This is the same step RegionSelectionViewModel_Factory.get takes after
 * construction, for instances that were built some other way.
 */
package com.selvivex.ui.personalization.region;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionSelectionViewModel_MembersInjector implements MembersInjector<RegionSelectionViewModel> {
  private final Provider<Tracker> trackerProvider;

  private RegionSelectionViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(RegionSelectionViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<RegionSelectionViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new RegionSelectionViewModel_MembersInjector(trackerProvider);
  }
}
