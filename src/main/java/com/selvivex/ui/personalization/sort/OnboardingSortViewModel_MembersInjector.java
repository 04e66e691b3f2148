package com.selvivex.ui.personalization.sort;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Only the tracker is injected, through the shared ControllerViewModel injector.
 * OnboardingSortViewModel_Factory performs the same tracker injection after construction.
 */
public final class OnboardingSortViewModel_MembersInjector implements a_2<OnboardingSortViewModel> {
  private final e_2<Tracker> trackerProvider;

  private OnboardingSortViewModel_MembersInjector(e_2<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a_2<OnboardingSortViewModel> create(e_2<Tracker> trackerProvider) {
    return new OnboardingSortViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingSortViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
