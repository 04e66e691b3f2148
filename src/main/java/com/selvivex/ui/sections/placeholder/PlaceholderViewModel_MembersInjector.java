/*
 * Sets the tracker on a PlaceholderViewModel built without the factory's get(). It reuses the
 * base-class injection, so both creation paths end in the same state.
 */
package com.selvivex.ui.sections.placeholder;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class PlaceholderViewModel_MembersInjector implements MembersInjector<PlaceholderViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public PlaceholderViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PlaceholderViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new PlaceholderViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PlaceholderViewModel instance) {
    // Each call pulls a tracker from the provider, and whether it is a new one or a shared one
    // depends on that provider.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
