/*
 * Supplies the tracker to a SubsequentViewModel made without the factory's get(). It delegates to
 * the same base-class helper, so both creation paths end alike.
 */
package com.selvivex.ui.sections.subsequent;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class SubsequentViewModel_MembersInjector implements MembersInjector<SubsequentViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public SubsequentViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SubsequentViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new SubsequentViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SubsequentViewModel instance) {
    // Fetches one tracker per call, so whether view models share a tracker depends on how
    // trackerProvider is scoped.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
