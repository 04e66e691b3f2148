/*
 * Injects the tracker, the one member ClubViewModel takes by field, into instances built
 * elsewhere.
 */
package com.selvivex.ui.club;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubViewModel_MembersInjector implements MembersInjector<ClubViewModel> {
  private final Provider<Tracker> trackerProvider;

  private ClubViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ClubViewModel> create(Provider<Tracker> trackerProvider) {
    return new ClubViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ClubViewModel instance) {
    // Delegates to ControllerViewModel_MembersInjector, the same setter ClubViewModel_Factory.get
    // uses, so both paths set the tracker alike.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
