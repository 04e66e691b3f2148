package com.selvivex.ui.forme;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

/**
 * Sets only the tracker on an already built ForMeViewModel. Each call takes MembersInjector fresh value from the
 * provider.
 */
public final class ForMeViewModel_MembersInjector implements MembersInjector<ForMeViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public ForMeViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ForMeViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new ForMeViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ForMeViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
