/*
 * Injects only the tracker into a RessortTitleViewModel built outside the factory's get(). It uses
 * the same base-class helper as the factory.
 */
package com.selvivex.ui.sections.ressort.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class RessortTitleViewModel_MembersInjector implements MembersInjector<RessortTitleViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public RessortTitleViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RessortTitleViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new RessortTitleViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RessortTitleViewModel instance) {
    // A tracker is requested from the provider on every call, so the provider's scoping decides
    // whether view models share one.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
