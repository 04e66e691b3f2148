/*
 * Sets the Tracker on an already built HeaderViewModel: create wraps a Tracker provider, and each
 * injectMembers call reads that provider once and forwards the value to
 * BaseViewModel_MembersInjector.injectTracker. This is the same step HeaderViewModel_Factory.get
 * runs right after construction.
 */
package com.selvivex.ui.sections.header;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class HeaderViewModel_MembersInjector implements MembersInjector<HeaderViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public HeaderViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HeaderViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new HeaderViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HeaderViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
