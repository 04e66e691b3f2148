package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import injectors.MembersInjector;

import providers.DependencyProvider;

/**
 * Used when an OnboardingViewModel already exists and only needs its fields set.
 */
public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  private final DependencyProvider<Tracker> trackerProvider;

  private OnboardingViewModel_MembersInjector(DependencyProvider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Only the Tracker is field-injected, through the base ControllerViewModel injector.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<OnboardingViewModel> create(
      DependencyProvider<Tracker> trackerProvider) {
    return new OnboardingViewModel_MembersInjector(trackerProvider);
  }
}
