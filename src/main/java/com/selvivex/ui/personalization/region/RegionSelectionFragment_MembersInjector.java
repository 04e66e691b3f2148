/*
 * Sets the tracker field of RegionSelectionFragment: injectMembers calls the Tracker provider on
 * each injection and writes the result through injectTracker.
 */
package com.selvivex.ui.personalization.region;

import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionSelectionFragment_MembersInjector implements MembersInjector<RegionSelectionFragment> {
  private final Provider<Tracker> trackerProvider;

  private RegionSelectionFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(RegionSelectionFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<RegionSelectionFragment> create(
      Provider<Tracker> trackerProvider) {
    return new RegionSelectionFragment_MembersInjector(trackerProvider);
  }

  /**
   * Static so a caller already holding a Tracker can set the field without a provider; the value
   * is written as given, with no null check.
   */
  public static void injectTracker(RegionSelectionFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
