/*
 * Completes a RessortItemViewModel created outside the factory's get() by injecting its tracker
 * through the shared base-class helper. This leaves it in the same state that get() produces.
 */
package com.selvivex.ui.sections.ressort.item;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class RessortItemViewModel_MembersInjector implements MembersInjector<RessortItemViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public RessortItemViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RessortItemViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new RessortItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RessortItemViewModel instance) {
    // There is one provider lookup per call, so injecting the same instance twice fetches a
    // tracker and calls injectTracker twice.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
