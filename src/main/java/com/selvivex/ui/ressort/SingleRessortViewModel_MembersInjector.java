package com.selvivex.ui.ressort;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Only the tracker is injected, through the shared ControllerViewModel injector.
 * SingleRessortViewModel_Factory performs the same tracker injection after construction.
 */
public final class SingleRessortViewModel_MembersInjector implements a_2<SingleRessortViewModel> {
  private final e_2<Tracker> trackerProvider;

  private SingleRessortViewModel_MembersInjector(e_2<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a_2<SingleRessortViewModel> create(e_2<Tracker> trackerProvider) {
    return new SingleRessortViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SingleRessortViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
