package com.selvivex.ui.club;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Injects only the tracker; the other dependencies arrive through the ClubViewModel constructor.
 */
public final class ClubViewModel_MembersInjector implements a_2<ClubViewModel> {
  private final e_2<Tracker> trackerProvider;

  private ClubViewModel_MembersInjector(e_2<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a_2<ClubViewModel> create(e_2<Tracker> trackerProvider) {
    return new ClubViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ClubViewModel instance) {
    // Overwrites any tracker already set, for example by ClubViewModel_Factory.get.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
