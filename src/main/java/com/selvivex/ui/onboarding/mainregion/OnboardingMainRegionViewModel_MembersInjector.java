package com.selvivex.ui.onboarding.mainregion;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Sets only the tracker. Constructor arguments are left to OnboardingMainRegionViewModel_Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingMainRegionViewModel_MembersInjector implements a_2 {
  private final e_2 trackerProvider;

  private OnboardingMainRegionViewModel_MembersInjector(
      e_2 trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  // Untyped entry point. Any argument that is not an OnboardingMainRegionViewModel throws
  // ClassCastException.
  public void injectMembers(Object instance) {
    injectMembers((OnboardingMainRegionViewModel) instance);
  }

  public void injectMembers(OnboardingMainRegionViewModel instance) {
    // Each call asks the provider for a tracker again.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static a_2 create(
      e_2 trackerProvider) {
    return new OnboardingMainRegionViewModel_MembersInjector(trackerProvider);
  }
}
